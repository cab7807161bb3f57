/*
 * Carries status values and a user profile that Gson reads from a JSON reply, one field per
 * upper-case key. The getters and setters neither validate nor convert. STATUS values and user
 * code, role, department, hierarchy and location codes sit side by side, so a single object
 * carries both. Fields whose keys the reply omits stay null. Every value is text except GPS_ONE,
 * which is a Long, and no method depends on another.
 */
package com.garnotra.yogaemsapp.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {
    /**
     * STATUS is held as a String, so checks against it need equals on text rather than ==. A JSON
     * number such as 1 arrives as "1".
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    /**
     * This is a second status text beside STATUS_TEXT, and both are passed through unchanged.
     */
    @SerializedName("STATUS_TEXT_TEL")
    @Expose
    private String statusTextTel;
    @SerializedName("USER_CODE")
    @Expose
    private String userCode;
    @SerializedName("USER_NAME")
    @Expose
    private String userName;
    @SerializedName("USER_TYPE")
    @Expose
    private String userType;
    @SerializedName("USER_ROLE")
    @Expose
    private String userRole;
    @SerializedName("USER_DPNAME")
    @Expose
    private String userDpname;
    @SerializedName("USER_DESIGNATION")
    @Expose
    private String userDesignation;
    @SerializedName("USER_MOBILE")
    @Expose
    private String userMobile;
    /**
     * The value is stored as text even where the reply sends a boolean, because Gson turns JSON
     * true into "true". Tests on it must compare strings, not booleans.
     */
    @SerializedName("USER_KEY_CHANGED")
    @Expose
    private String userKeyChanged;
    /**
     * The value is kept as the raw string from the reply; nothing here turns it into a date.
     */
    @SerializedName("USER_LAST_LOGIN_ON")
    @Expose
    private String userLastLoginOn;
    @SerializedName("USER_DEPT_CODE")
    @Expose
    private String userDeptCode;
    @SerializedName("USER_DEPT")
    @Expose
    private String userDept;
    @SerializedName("USER_HIERARCHY")
    @Expose
    private String userHierarchy;
    @SerializedName("USER_HIERARCHY_CODE")
    @Expose
    private String userHierarchyCode;
    /**
     * These keys reuse the DISTRICT_CODE, MMC_CODE and VSWS_CODE stems from Masterlist with a
     * USER_ prefix, so the two classes never fill each other's fields.
     */
    @SerializedName("USER_DISTRICT_CODE")
    @Expose
    private String userDistrictCode;
    @SerializedName("USER_MMC_CODE")
    @Expose
    private String userMmcCode;
    @SerializedName("USER_VSWS_CODE")
    @Expose
    private String userVswsCode;
    /**
     * This maps the same COMPARTMENT_ID key as Masterlist, but the field and accessors spell it
     * compartmentID. Calls are getCompartmentID here and getCompartmentId there.
     */
    @SerializedName("COMPARTMENT_ID")
    @Expose
    private String compartmentID;
    /**
     * Gson accepts an integral JSON number or a quoted integer here and leaves null when the key
     * is missing. It throws JsonSyntaxException on text or a fraction. Unboxing a null result to
     * long throws NullPointerException.
     */
    @SerializedName("GPS_ONE")
    @Expose
    private Long gpsOne;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getStatusTextTel() {
        return statusTextTel;
    }

    public void setStatusTextTel(String statusTextTel) {
        this.statusTextTel = statusTextTel;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserDpname() {
        return userDpname;
    }

    public void setUserDpname(String userDpname) {
        this.userDpname = userDpname;
    }

    public String getUserDesignation() {
        return userDesignation;
    }

    public void setUserDesignation(String userDesignation) {
        this.userDesignation = userDesignation;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserKeyChanged() {
        return userKeyChanged;
    }

    public void setUserKeyChanged(String userKeyChanged) {
        this.userKeyChanged = userKeyChanged;
    }

    public String getUserLastLoginOn() {
        return userLastLoginOn;
    }

    public void setUserLastLoginOn(String userLastLoginOn) {
        this.userLastLoginOn = userLastLoginOn;
    }

    public String getUserDeptCode() {
        return userDeptCode;
    }

    public void setUserDeptCode(String userDeptCode) {
        this.userDeptCode = userDeptCode;
    }

    public String getUserDept() {
        return userDept;
    }

    public void setUserDept(String userDept) {
        this.userDept = userDept;
    }

    public String getUserHierarchy() {
        return userHierarchy;
    }

    public void setUserHierarchy(String userHierarchy) {
        this.userHierarchy = userHierarchy;
    }

    public String getUserHierarchyCode() {
        return userHierarchyCode;
    }

    public void setUserHierarchyCode(String userHierarchyCode) {
        this.userHierarchyCode = userHierarchyCode;
    }

    public String getUserDistrictCode() {
        return userDistrictCode;
    }

    public void setUserDistrictCode(String userDistrictCode) {
        this.userDistrictCode = userDistrictCode;
    }

    public String getUserMmcCode() {
        return userMmcCode;
    }

    public void setUserMmcCode(String userMmcCode) {
        this.userMmcCode = userMmcCode;
    }

    public String getUserVswsCode() {
        return userVswsCode;
    }

    public void setUserVswsCode(String userVswsCode) {
        this.userVswsCode = userVswsCode;
    }

    public String getCompartmentID() {
        return compartmentID;
    }

    public void setCompartmentID(String compartmentID) {
        this.compartmentID = compartmentID;
    }

    public Long getGpsOne() {
        return gpsOne;
    }

    public void setGpsOne(Long gpsOne) {
        this.gpsOne = gpsOne;
    }



}
