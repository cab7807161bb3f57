package com.garnotra.yogaemsapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the captcha request: the encrypted envelope "data", then, decrypted, "code", "imgurl"
 * (the text shown), "result" (the expected answer) and "message".
 */
public class CaptchaOutput {

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("imgurl")
    @Expose
    private String imgurl;
    @SerializedName("result")
    @Expose
    private String result;

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getResult() {
        return result;
    }
}
