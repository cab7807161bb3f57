package com.garnotra.yogaemsapp.model.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the version check. The same class is read twice: first the envelope, whose only field
 * is the encrypted "data", then the decrypted reply with "message" and "token".
 */
public class VersionOutput {

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("token")
    @Expose
    private String token;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
