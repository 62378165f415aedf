/*
 * Holds one link between a VerminGroup, a Product and a VerminForCulture under its own integer id,
 * and lets it cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, id first and then the three nested
 * objects, because a Parcel is read back in sequence. CREATOR is the hook Android uses to rebuild
 * instances from a Parcel.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VerminForProduct implements Parcelable {
    private int id;
    /**
     * Each of these references may be null, and both parceling and the table adapter carry null
     * through.
     */
    private VerminGroup verminGroup;
    private Product product;
    private VerminForCulture verminForCulture;

    public VerminForProduct() {
    }

    protected VerminForProduct(Parcel in) {
        id = in.readInt();
        // Each nested object is read with its own class's loader so its CREATOR can be found. A
        // null written by writeToParcel comes back as null.
        verminGroup = in.readParcelable(VerminGroup.class.getClassLoader());
        product = in.readParcelable(Product.class.getClassLoader());
        verminForCulture = in.readParcelable(VerminForCulture.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public VerminForCulture getVerminForCulture() {
        return verminForCulture;
    }

    public void setVerminForCulture(VerminForCulture verminForCulture) {
        this.verminForCulture = verminForCulture;
    }

    public VerminGroup getVerminGroup() {
        return verminGroup;
    }

    public void setVerminGroup(VerminGroup verminGroup) {
        this.verminGroup = verminGroup;
    }

    @Override
    public String toString() {
        return "VerminForProduct{" +
                "id=" + id +
                ", verminGroup=" + verminGroup +
                ", product=" + product +
                ", verminForCulture=" + verminForCulture +
                '}';
    }

    public static final Creator<VerminForProduct> CREATOR = new Creator<VerminForProduct>() {
        @Override
        public VerminForProduct createFromParcel(Parcel in) {
            return new VerminForProduct(in);
        }

        @Override
        public VerminForProduct[] newArray(int size) {
            return new VerminForProduct[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order needs the same change in the Parcel constructor; otherwise values
        // would be read into the wrong fields.
        dest.writeInt(id);
        dest.writeParcelable(verminGroup, flags);
        dest.writeParcelable(product, flags);
        dest.writeParcelable(verminForCulture, flags);
    }

}
