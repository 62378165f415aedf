/*
 * Holds one product record as a DBFlow model and as an Android Parcelable, so it can be stored
 * through its BaseModel parent and written to a Parcel. writeToParcel and the Parcel constructor
 * move the fields one by one in a single fixed order. CREATOR calls that constructor to rebuild
 * the object. equals and hashCode share one set of eleven fields, so equal products give equal
 * hashes. price, treaterType and isComplect are outside that set, and toString prints fewer fields
 * still.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class Product extends BaseModel implements Parcelable {

    private int id;

    private String name;

    /**
     * ColumnIgnore keeps this field out of the database columns. It is still written to and read
     * from the Parcel and compared in equals, so it survives parceling but not a save and reload.
     */
    @ColumnIgnore
    private String slogan;

    private String additionalInformationLink;

    private int featuresId;

    private String cultureId;

    private String listDescription;

    private String longDescription;

    private String picture;

    private int active;

    private int activeForNorms;

    private double price;

    private int treaterType;

    private int isComplect;

    /**
     * Leaves every field at its Java default: 0, 0.0 or null.
     */
    public Product() {
    }

    /**
     * Sets only the name. The numeric fields stay 0 and the other strings stay null.
     */
    public Product(String name) {
        this.name = name;
    }

    /**
     * Reads in exactly the order and types that writeToParcel writes. Reordering or adding a field
     * on one side only would shift every later value. For example, reading featuresId before
     * additionalInformationLink would take a string slot as an int.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        name = in.readString();
        slogan = in.readString();
        additionalInformationLink = in.readString();
        featuresId = in.readInt();
        cultureId = in.readString();
        listDescription = in.readString();
        longDescription = in.readString();
        picture = in.readString();
        active = in.readInt();
        activeForNorms = in.readInt();
        price = in.readDouble();
        treaterType = in.readInt();
        isComplect = in.readInt();
    }

    public int getTreaterType() {
        return treaterType;
    }

    public void setTreaterType(int treaterType) {
        this.treaterType = treaterType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getAdditionalInformationLink() {
        return additionalInformationLink;
    }

    public void setAdditionalInformationLink(String additionalInformationLink) {
        this.additionalInformationLink = additionalInformationLink;
    }

    public int getFeaturesId() {
        return featuresId;
    }

    public void setFeaturesId(int featuresId) {
        this.featuresId = featuresId;
    }

    public String getCultureId() {
        return cultureId;
    }

    public void setCultureId(String cultureId) {
        this.cultureId = cultureId;
    }

    public String getListDescription() {
        return listDescription;
    }

    public void setListDescription(String listDescription) {
        this.listDescription = listDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getActiveForNorms() {
        return activeForNorms;
    }

    public void setActiveForNorms(int activeForNorms) {
        this.activeForNorms = activeForNorms;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIsComplect() {
        return isComplect;
    }

    public void setIsComplect(int isComplect) {
        this.isComplect = isComplect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass instead of instanceof means a subclass instance never equals a plain Product,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        // The int fields are compared first. The String fields after them use a null-safe test.
        if (getId() != product.getId()) return false;
        if (getFeaturesId() != product.getFeaturesId()) return false;
        if (getActive() != product.getActive()) return false;
        if (getActiveForNorms() != product.getActiveForNorms()) return false;
        // Two null names count as equal, and a null and a non-null name do not. Otherwise
        // String.equals decides.
        if (getName() != null ? !getName().equals(product.getName()) : product.getName() != null)
            return false;
        if (getSlogan() != null ? !getSlogan().equals(product.getSlogan()) : product.getSlogan() != null)
            return false;
        if (getAdditionalInformationLink() != null ? !getAdditionalInformationLink().equals(product.getAdditionalInformationLink()) : product.getAdditionalInformationLink() != null)
            return false;
        if (getCultureId() != null ? !getCultureId().equals(product.getCultureId()) : product.getCultureId() != null)
            return false;
        if (getListDescription() != null ? !getListDescription().equals(product.getListDescription()) : product.getListDescription() != null)
            return false;
        if (getLongDescription() != null ? !getLongDescription().equals(product.getLongDescription()) : product.getLongDescription() != null)
            return false;
        return getPicture() != null ? getPicture().equals(product.getPicture()) : product.getPicture() == null;

    }

    @Override
    public int hashCode() {
        // Starts from id, then for each later field multiplies by 31 and adds that field's hash,
        // with null counting as 0. Overflow wraps, which is harmless for a hash. For example, with
        // only id 2 and name "a" (hash 97) set, the name step gives 2*31+97 = 159. Nine more
        // multiplications by 31 follow, each adding 0.
        int result = getId();
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getSlogan() != null ? getSlogan().hashCode() : 0);
        result = 31 * result + (getAdditionalInformationLink() != null ? getAdditionalInformationLink().hashCode() : 0);
        result = 31 * result + getFeaturesId();
        result = 31 * result + (getCultureId() != null ? getCultureId().hashCode() : 0);
        result = 31 * result + (getListDescription() != null ? getListDescription().hashCode() : 0);
        result = 31 * result + (getLongDescription() != null ? getLongDescription().hashCode() : 0);
        result = 31 * result + (getPicture() != null ? getPicture().hashCode() : 0);
        result = 31 * result + getActive();
        result = 31 * result + getActiveForNorms();
        return result;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public String toString() {
        // Prints id through active only. activeForNorms, price, treaterType and isComplect do not
        // appear.
        return "Product{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", slogan='" + slogan + '\'' +
                ", additionalInformationLink='" + additionalInformationLink + '\'' +
                ", featuresId='" + featuresId + '\'' +
                ", cultureId=" + cultureId +
                ", listDescription='" + listDescription + '\'' +
                ", longDescription='" + longDescription + '\'' +
                ", picture='" + picture + '\'' +
                ", active=" + active +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. Any new field must be written
        // and read at the same position, with the same type, on both sides.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(slogan);
        dest.writeString(additionalInformationLink);
        dest.writeInt(featuresId);
        dest.writeString(cultureId);
        dest.writeString(listDescription);
        dest.writeString(longDescription);
        dest.writeString(picture);
        dest.writeInt(active);
        dest.writeInt(activeForNorms);
        dest.writeDouble(price);
        dest.writeInt(treaterType);
        dest.writeInt(isComplect);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild Product objects from a
     * Parcel. newArray lets it allocate typed arrays of the given size.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
