package com.garnotra.yogaemsapp.model.accepted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the submit and list requests: the encrypted envelope "data", then, decrypted, "code",
 * "message" and the rows in "Details".
 */
public class AcceptedNotification {

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Details")
    @Expose
    private List<NotificationList> details;

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationList> getDetails() {
        return details;
    }
}
