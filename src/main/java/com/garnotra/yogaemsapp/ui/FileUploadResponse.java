package com.garnotra.yogaemsapp.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The upload socket's text reply: "Code" (the same key FileUploader tests) and the stored file's
 * "Path".
 */
public class FileUploadResponse {

    @SerializedName("Code")
    @Expose
    private boolean code;
    @SerializedName("Path")
    @Expose
    private String path;

    public boolean isCode() {
        return code;
    }

    public String getPath() {
        return path;
    }
}
