/*
 * Builds the JSON body of a request: callers fill fields through the setters, and Gson writes each
 * one under the key in its @SerializedName. Those keys are mostly lower case, but "Browser" and
 * "_Clients3a2" are kept as given. Unset fields stay null, and Gson leaves null fields out of the
 * output unless it was built with serializeNulls. No setter validates or transforms its value.
 */
package com.garnotra.yogaemsapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginInput {
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("appversion")
    @Expose
    private String appversion;
    @SerializedName("sourcemeta")
    @Expose
    private String sourcemeta;
    @SerializedName("page")
    @Expose
    private String page;
    @SerializedName("imeimacip")
    @Expose
    private String imeimacip;
    @SerializedName("latlong")
    @Expose
    private String latlong;
    /**
     * The key starts with a capital B, unlike the others, and the server sees exactly "Browser".
     */
    @SerializedName("Browser")
    @Expose
    private String browser;
    /**
     * The field, key and accessors all keep the leading underscore, so the accessors are
     * get_Clients3a2 and set_Clients3a2.
     */
    @SerializedName("_Clients3a2")
    @Expose
    private String _Clients3a2;
    @SerializedName("userid")
    @Expose
    private String userid;

    /**
     * These accessors are declared ahead of the rootid field, which Java allows.
     */
    public String getRootid() {
        return rootid;
    }

    public void setRootid(String rootid) {
        this.rootid = rootid;
    }

    @SerializedName("rootid")
    @Expose
    private String rootid;
    @SerializedName("type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInput01() {
        return input01;
    }

    public void setInput01(String input01) {
        this.input01 = input01;
    }

    public String getInput02() {
        return input02;
    }

    public void setInput02(String input02) {
        this.input02 = input02;
    }

    /**
     * These are two generic input slots whose meaning is set by the caller, and they are sent
     * exactly as given.
     */
    @SerializedName("input01")
    @Expose
    private String input01;
    @SerializedName("input02")
    @Expose
    private String input02;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAppversion() {
        return appversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public String getSourcemeta() {
        return sourcemeta;
    }

    public void setSourcemeta(String sourcemeta) {
        this.sourcemeta = sourcemeta;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getImeimacip() {
        return imeimacip;
    }

    public void setImeimacip(String imeimacip) {
        this.imeimacip = imeimacip;
    }

    public String getLatlong() {
        return latlong;
    }

    public void setLatlong(String latlong) {
        this.latlong = latlong;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public String get_Clients3a2() {
        return _Clients3a2;
    }

    public void set_Clients3a2(String _Clients3a2) {
        this._Clients3a2 = _Clients3a2;
    }


}
