/*
 * One order as returned by the server, with its id, creation time and lines. Gson fills it from
 * JSON, and a Parcel rebuilds it with the same three values in the same order.
 */
package ua.fendelia.data.source.remote.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One past order of the user. Parcelable so it can be handed to the order details screen.
 */
public class UsersOrder implements Parcelable {

    /**
     * Boxed types let an absent id or time stay null instead of becoming 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Unix time in seconds.
     */
    @SerializedName("created_at")
    @Expose
    private Long createdAt;
    /**
     * Stays null when the JSON has no items key.
     */
    @SerializedName("items")
    @Expose
    private List<UsersOrderItem> items = null;

    public Integer getId() {
        return id;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public List<UsersOrderItem> getItems() {
        return items;
    }

    protected UsersOrder(Parcel in) {
        // readValue keeps a written null as null, and the reads must follow the same order as
        // writeToParcel.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        createdAt = (Long) in.readValue(Long.class.getClassLoader());
        // A null items list is written by writeTypedList as a length of -1, and
        // createTypedArrayList turns that back into null.
        items = in.createTypedArrayList(UsersOrderItem.CREATOR);
    }

    public static final Creator<UsersOrder> CREATOR = new Creator<UsersOrder>() {
        @Override
        public UsersOrder createFromParcel(Parcel in) {
            return new UsersOrder(in);
        }

        @Override
        public UsersOrder[] newArray(int size) {
            return new UsersOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(createdAt);
        // Each line is written through its own Parcelable code, which must match
        // UsersOrderItem.CREATOR.
        dest.writeTypedList(items);
    }
}
