/*
 * A Gson model in two roles: status and data belong to the envelope, while itemId, title, type and
 * value belong to an entry. data nests the same class, so each entry also carries envelope fields.
 */
package ir.ixviren.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One contact entry of an ad. The same class is the envelope of usersextera/get-items, whose data
 * holds the offered contact types.
 */
public class CallItem {
    /**
     * Gson leaves any field the JSON lacks as null, because none of these fields has a default.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<CallItem> data;

    /**
     * Boxed, so an absent itemId stays null instead of 0.
     */
    @SerializedName("itemId")
    private Integer itemId;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("value")
    private String value;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CallItem> getData() {
        return data;
    }

    public void setData(List<CallItem> data) {
        this.data = data;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
