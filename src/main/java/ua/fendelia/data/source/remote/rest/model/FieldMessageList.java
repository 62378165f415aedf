/*
 * Wraps the reply of PoleOnlineService.getFieldMessageList: the messages under "items" and the
 * number reported under "count".
 */
package ua.fendelia.data.source.remote.rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FieldMessageList {

    @SerializedName("items")
    private List<FieldMessage> items;

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    public List<FieldMessage> getItems() {
        return items;
    }

    public void setItems(List<FieldMessage> items) {
        this.items = items;
    }
}
