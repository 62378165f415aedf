/*
 * Holds one link between a disease entry, a product and a culture under its own integer id, and
 * lets Android pass it between components inside a Parcel. writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order: id, diseasesForCulture, product, then
 * culture. A Parcel is read back by position, so any change to one order must be made to the
 * other.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DiseasesForProduct implements Parcelable {
    private int id;
    /**
     * Any of the three linked objects may be null; writeParcelable records the null and
     * readParcelable then returns null.
     */
    private DiseasesForCulture diseasesForCulture;
    private Product product;
    private Culture culture;

    public DiseasesForProduct() {
    }

    public Culture getCulture() {
        return culture;
    }

    public void setCulture(Culture culture) {
        this.culture = culture;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public DiseasesForCulture getDiseasesForCulture() {
        return diseasesForCulture;
    }

    public void setDiseasesForCulture(DiseasesForCulture diseasesForCulture) {
        this.diseasesForCulture = diseasesForCulture;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @Override
    public String toString() {
        return "DiseasesForProduct{" +
                "id=" + id +
                ", diseasesForCulture=" + diseasesForCulture +
                ", productId=" + product +
                ", culture=" + culture +
                '}';
    }

    protected DiseasesForProduct(Parcel in) {
        id = in.readInt();
        // Each read passes the class loader of the expected type so the nested object can be
        // rebuilt. These types must themselves be Parcelable for writeParcelable to accept them.
        diseasesForCulture = in.readParcelable(DiseasesForCulture.class.getClassLoader());
        product = in.readParcelable(Product.class.getClassLoader());
        culture = in.readParcelable(Culture.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(diseasesForCulture, flags);
        dest.writeParcelable(product, flags);
        dest.writeParcelable(culture, flags);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild objects, and arrays of them,
     * from a Parcel.
     */
    public static final Creator<DiseasesForProduct> CREATOR = new Creator<DiseasesForProduct>() {
        @Override
        public DiseasesForProduct createFromParcel(Parcel in) {
            return new DiseasesForProduct(in);
        }

        @Override
        public DiseasesForProduct[] newArray(int size) {
            return new DiseasesForProduct[size];
        }
    };
}
