/*
 * Links a product, a PestsForCulture entry and a culture id, and lets Android pass that link
 * between components as a Parcelable. The parcel constructor reads the fields in the exact order
 * writeToParcel writes them, so the two must change together.
 */
package ua.fendelia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PestsForProduct implements Parcelable {

	private int id;

	private PestsForCulture pestsForCulture;

	private Product product;
    private int cultureId;

	public PestsForProduct() {

	}

	/**
	 * Nested objects are read with their own class loaders, and a null that writeParcelable wrote
	 * comes back as null.
	 */
	protected PestsForProduct(Parcel in) {
		id = in.readInt();
		pestsForCulture = in.readParcelable(PestsForCulture.class.getClassLoader());
		product = in.readParcelable(Product.class.getClassLoader());
        cultureId = in.readInt();
	}

	/**
	 * The Android framework uses this to rebuild single instances and arrays from a parcel.
	 */
	public static final Creator<PestsForProduct> CREATOR = new Creator<PestsForProduct>() {
		@Override
		public PestsForProduct createFromParcel(Parcel in) {
			return new PestsForProduct(in);
		}

		@Override
		public PestsForProduct[] newArray(int size) {
			return new PestsForProduct[size];
		}
	};

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public PestsForCulture getPestsForCulture() {
		return pestsForCulture;
	}

	public void setPestsForCulture(PestsForCulture pestsForCultureId) {
		this.pestsForCulture = pestsForCultureId;
	}

	public Product getProduct() {
		return product;
	}

	public void setProduct(Product productId) {
		this.product = productId;
	}

    public int getCultureId() {
        return cultureId;
    }

    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    @Override
	public String toString() {
		return "PestsForProduct{" +
				"id=" + id +
				", pestsForCulture=" + pestsForCulture +
				", productId=" + product +
                ", cultureId=" + cultureId +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is id, pestsForCulture, product, cultureId; reading in any other order would
	 * assign values to the wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeParcelable(pestsForCulture, flags);
		dest.writeParcelable(product, flags);
        dest.writeInt(cultureId);
	}
}
