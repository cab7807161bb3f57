/*
 * A write-only Gson model: it has setters and no getters, so values leave it only through
 * serialization. Callers fill the fields they need for one request and leave the others null. The
 * same class then carries the encrypted result under its single envelope field. Because each JSON
 * key comes from @SerializedName, a Java field can be renamed safely, but the annotation value
 * must stay as it is.
 */
package com.garnotra.yogaemsapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body written by Gson, used twice: as the inner request (the fields below, each under its
 * own lower-case key) and as the outer envelope that carries only the encrypted inner JSON under
 * "_Clients3a2". Null fields are left out of the JSON.
 */
public class CommonInput {
    /**
     * Set only on the outer envelope, so it stays null on the inner request and is left out of
     * that JSON.
     */
    @SerializedName("_Clients3a2")
    @Expose
    private String _Clients3a2;
    /**
     * The generic slots run param1 to param10 and then param20 to param23, and no keys between
     * those exist in this class.
     */
    @SerializedName("param1")
    @Expose
    private String param1;
    @SerializedName("param2")
    @Expose
    private String param2;
    @SerializedName("param3")
    @Expose
    private String param3;
    @SerializedName("param4")
    @Expose
    private String param4;
    @SerializedName("param5")
    @Expose
    private String param5;
    @SerializedName("param6")
    @Expose
    private String param6;
    @SerializedName("param7")
    @Expose
    private String param7;
    @SerializedName("param8")
    @Expose
    private String param8;
    @SerializedName("param9")
    @Expose
    private String param9;
    @SerializedName("param10")
    @Expose
    private String param10;
    @SerializedName("param20")
    @Expose
    private String param20;
    @SerializedName("param21")
    @Expose
    private String param21;
    @SerializedName("param22")
    @Expose
    private String param22;
    @SerializedName("param23")
    @Expose
    private String param23;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Holds the HSK string that HFAUtils.getCurrentDateTimeHeader produces and Preferences keeps.
     */
    @SerializedName("hskvalue")
    @Expose
    private String hskvalue;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("browser")
    @Expose
    private String browser;
    /**
     * The JSON key is spelled "gioaddress", and the value is sent under exactly that name.
     */
    @SerializedName("gioaddress")
    @Expose
    private String gioaddress;
    /**
     * Coordinates go out as strings, the same form Preferences stores them in, so no number
     * formatting happens here.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("roleid")
    @Expose
    private String roleid;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("usersno")
    @Expose
    private String usersno;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("refno")
    @Expose
    private String refno;
    @SerializedName("modulename")
    @Expose
    private String modulename;
    @SerializedName("logfoldername")
    @Expose
    private String logfoldername;
    /**
     * A string rather than a boolean, so whatever text the caller sets is sent as a quoted value.
     */
    @SerializedName("islogstore")
    @Expose
    private String islogstore;
    @SerializedName("requestip")
    @Expose
    private String requestip;
    /**
     * If a caller puts JSON text here, Gson writes it as one escaped string value, not as a nested
     * object.
     */
    @SerializedName("json01")
    @Expose
    private String json01;

    /**
     * Each setter only assigns, so a second call overwrites the first, and setting null removes
     * the key from the output.
     */
    public void set_Clients3a2(String _Clients3a2) {
        this._Clients3a2 = _Clients3a2;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public void setParam6(String param6) {
        this.param6 = param6;
    }

    public void setParam7(String param7) {
        this.param7 = param7;
    }

    public void setParam8(String param8) {
        this.param8 = param8;
    }

    public void setParam9(String param9) {
        this.param9 = param9;
    }

    public void setParam10(String param10) {
        this.param10 = param10;
    }

    public void setParam20(String param20) {
        this.param20 = param20;
    }

    public void setParam21(String param21) {
        this.param21 = param21;
    }

    public void setParam22(String param22) {
        this.param22 = param22;
    }

    public void setParam23(String param23) {
        this.param23 = param23;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHskvalue(String hskvalue) {
        this.hskvalue = hskvalue;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setGioaddress(String gioaddress) {
        this.gioaddress = gioaddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsersno(String usersno) {
        this.usersno = usersno;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public void setLogfoldername(String logfoldername) {
        this.logfoldername = logfoldername;
    }

    public void setIslogstore(String islogstore) {
        this.islogstore = islogstore;
    }

    public void setRequestip(String requestip) {
        this.requestip = requestip;
    }

    public void setJson01(String json01) {
        this.json01 = json01;
    }
}
