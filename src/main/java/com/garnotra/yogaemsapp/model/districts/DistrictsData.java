package com.garnotra.yogaemsapp.model.districts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the lookup lists: the encrypted envelope "data", then, decrypted, "code", "message" and
 * the rows in "masterlist".
 */
public class DistrictsData {

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("masterlist")
    @Expose
    private List<Masterlist> masterlist;

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Masterlist> getMasterlist() {
        return masterlist;
    }
}
