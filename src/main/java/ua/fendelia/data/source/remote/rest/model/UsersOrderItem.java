/*
 * Gson fills the five fields from the JSON keys named in the annotations, and Parcelable lets an
 * item travel through a Bundle or Intent. writeToParcel and the Parcel constructor must list the
 * fields in the same order, or values land in the wrong fields. The getters return the stored
 * values as they are, except the total, which is parsed from its text on every call.
 */
package ua.fendelia.data.source.remote.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a past order. price (per litre or kilogram) and total_product_price arrive as
 * strings.
 */
public class UsersOrderItem implements Parcelable {

    /**
     * Boxed Integer, so a key missing from the JSON stays null rather than becoming 0.
     */
    @SerializedName("product_id")
    @Expose
    private Integer productId;
    @SerializedName("packaging_id")
    @Expose
    private Integer packagingId;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("total_product_price")
    @Expose
    private String totalProductPrice;

    public Integer getProductId() {
        return productId;
    }

    public Integer getPackagingId() {
        return packagingId;
    }

    public Integer getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Throws NumberFormatException (or NullPointerException when absent) if the text is not a
     * number.
     */
    public double getTotalProductPrice() {
        // The text is parsed on each call and nothing is cached. For example, "125.50" gives
        // 125.5.
        return Double.parseDouble(totalProductPrice);
    }

    protected UsersOrderItem(Parcel in) {
        // readValue restores a null Integer that writeValue stored, which readInt could not. The
        // read order must match writeToParcel.
        productId = (Integer) in.readValue(Integer.class.getClassLoader());
        packagingId = (Integer) in.readValue(Integer.class.getClassLoader());
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        price = in.readString();
        totalProductPrice = in.readString();
    }

    public static final Creator<UsersOrderItem> CREATOR = new Creator<UsersOrderItem>() {
        @Override
        public UsersOrderItem createFromParcel(Parcel in) {
            return new UsersOrderItem(in);
        }

        @Override
        public UsersOrderItem[] newArray(int size) {
            return new UsersOrderItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three boxed values first, then two strings. Any change here needs the same change in the
        // Parcel constructor.
        dest.writeValue(productId);
        dest.writeValue(packagingId);
        dest.writeValue(count);
        dest.writeString(price);
        dest.writeString(totalProductPrice);
    }
}
