package com.garnotra.yogaemsapp.model;

import com.garnotra.yogaemsapp.model.accepted.NotificationList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A decrypted submit reply: "code" as a boolean (false when absent), "message", and the result rows
 * in "Details" (STATUS, STATUS_TEXT).
 */
public class SubmitResponse {

    @SerializedName("code")
    @Expose
    private boolean code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Details")
    @Expose
    private List<NotificationList> details;

    public boolean isCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationList> getDetails() {
        return details;
    }
}
