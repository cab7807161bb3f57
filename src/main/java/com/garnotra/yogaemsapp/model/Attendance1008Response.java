/*
 * Holds a response made of a boolean code, a message text and a list of Detail records, with no
 * logic beyond plain get and set pairs. Each Detail keeps one record's values in fields spelled as
 * upper-case names, mixing text, a long, double codes, an untyped Object, and two flags
 * (isSelected and rating) that start at false and 0. Callers fill an instance through the setters
 * in any order, and nothing here checks the values or how they relate to one another.
 */
package com.garnotra.yogaemsapp.model;

import java.util.List;

public class Attendance1008Response {

    /**
     * Primitive, so an instance whose setCode was never called reports false from isCode rather
     * than null.
     */
    private boolean code;
    private String message;
    /**
     * Stays null until setDetails is called; the getter hands back this same list reference, so
     * adding to or clearing the returned list changes this response.
     */
    private List<Detail> Details;

    public boolean isCode() {
        return code;
    }

    public void setCode(boolean code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Detail> getDetails() {
        return Details;
    }

    public void setDetails(List<Detail> details) {
        Details = details;
    }

    /**
     * Static nested type, so a Detail can be made with new Attendance1008Response.Detail() without
     * an enclosing response.
     */
    public static class Detail {

        private String PT_ID;
        private String PT_UID;
        private String PT_NAME;
        private String PT_GENDER;
        /**
         * YT_DOB and PT_DOB are two independent text fields; setting one never updates the other,
         * and neither is parsed as a date here.
         */
        private String YT_DOB;
        /**
         * A long rather than an int because ten-digit values such as 9876543210 exceed the int
         * limit of 2147483647; unset, it reads 0, and a leading zero cannot survive as a number.
         */
        private long PT_PRIMARY_MOBILENO;
        /**
         * Typed as Object, so it may hold a String, a number or null; callers must check the type
         * with instanceof before casting.
         */
        private Object PT_SECONDARY_MOBILENO;
        /**
         * Held as a double, so a whole code 5 prints through String.valueOf as 5.0, not 5; cast to
         * long before building text or comparing with a String code. The same holds for
         * PT_MMC_CODE and PT_VSWS_CODE.
         */
        private double PT_DISTRICT_CODE;
        private String PT_DISTRICT_NAME;
        private double PT_MMC_CODE;
        private String PT_MMC_NAME;
        private double PT_VSWS_CODE;
        private String PT_VSWS_NAME;
        private String TTPA_STATUS;
        private String TTPA_SUBMIT_STATUS;
        /**
         * isSelected and rating start at false and 0 and change only through their setters, like
         * every other field here.
         */
        private boolean isSelected;
        private int rating;
        private String PT_EVENT_LOCATION;
        private String PT_EVENT_LOCATION_CODE;
        private String PT_ATTEND_LOCATION;
        private String PT_ADDRESS;
        private String REG_ID;
        private String STATUS;
        private String PT_REGISTRATION_ON;
        private String PT_DOB;
        private String PT_QR_PATH;
        private String QR_STATUS;
        private String IS_ATTENDANCE_USING_QR;

        public String getIS_ATTENDANCE_USING_QR() {
            return IS_ATTENDANCE_USING_QR;
        }

        public void setIS_ATTENDANCE_USING_QR(String IS_ATTENDANCE_USING_QR) {
            this.IS_ATTENDANCE_USING_QR = IS_ATTENDANCE_USING_QR;
        }

        public String getQR_STATUS() {
            return QR_STATUS;
        }

        public void setQR_STATUS(String QR_STATUS) {
            this.QR_STATUS = QR_STATUS;
        }

        public String getPT_QR_PATH() {
            return PT_QR_PATH;
        }

        public void setPT_QR_PATH(String PT_QR_PATH) {
            this.PT_QR_PATH = PT_QR_PATH;
        }

        public String getPT_DOB() {
            return PT_DOB;
        }

        public void setPT_DOB(String PT_DOB) {
            this.PT_DOB = PT_DOB;
        }

        public String getPT_REGISTRATION_ON() {
            return PT_REGISTRATION_ON;
        }

        public void setPT_REGISTRATION_ON(String PT_REGISTRATION_ON) {
            this.PT_REGISTRATION_ON = PT_REGISTRATION_ON;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getREG_ID() {
            return REG_ID;
        }

        public void setREG_ID(String REG_ID) {
            this.REG_ID = REG_ID;
        }

        public String getPT_ADDRESS() {
            return PT_ADDRESS;
        }

        public void setPT_ADDRESS(String PT_ADDRESS) {
            this.PT_ADDRESS = PT_ADDRESS;
        }

        public String getPT_ATTEND_LOCATION() {
            return PT_ATTEND_LOCATION;
        }

        public void setPT_ATTEND_LOCATION(String PT_ATTEND_LOCATION) {
            this.PT_ATTEND_LOCATION = PT_ATTEND_LOCATION;
        }

        public String getPT_EVENT_LOCATION_CODE() {
            return PT_EVENT_LOCATION_CODE;
        }

        public void setPT_EVENT_LOCATION_CODE(String PT_EVENT_LOCATION_CODE) {
            this.PT_EVENT_LOCATION_CODE = PT_EVENT_LOCATION_CODE;
        }

        public String getPT_EVENT_LOCATION() {
            return PT_EVENT_LOCATION;
        }

        public void setPT_EVENT_LOCATION(String PT_EVENT_LOCATION) {
            this.PT_EVENT_LOCATION = PT_EVENT_LOCATION;
        }

        /**
         * The boolean field isSelected is exposed under the bean property name selected, through
         * isSelected() and setSelected().
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public String getPT_ID() {
            return PT_ID;
        }

        public void setPT_ID(String PT_ID) {
            this.PT_ID = PT_ID;
        }

        public String getPT_UID() {
            return PT_UID;
        }

        public void setPT_UID(String PT_UID) {
            this.PT_UID = PT_UID;
        }

        public String getPT_NAME() {
            return PT_NAME;
        }

        public void setPT_NAME(String PT_NAME) {
            this.PT_NAME = PT_NAME;
        }

        public String getPT_GENDER() {
            return PT_GENDER;
        }

        public void setPT_GENDER(String PT_GENDER) {
            this.PT_GENDER = PT_GENDER;
        }

        public String getYT_DOB() {
            return YT_DOB;
        }

        public void setYT_DOB(String YT_DOB) {
            this.YT_DOB = YT_DOB;
        }

        /**
         * Returns the primitive, so an unset number comes back as 0 rather than null; treat 0 as
         * absent where that matters.
         */
        public long getPT_PRIMARY_MOBILENO() {
            return PT_PRIMARY_MOBILENO;
        }

        public void setPT_PRIMARY_MOBILENO(long PT_PRIMARY_MOBILENO) {
            this.PT_PRIMARY_MOBILENO = PT_PRIMARY_MOBILENO;
        }

        public Object getPT_SECONDARY_MOBILENO() {
            return PT_SECONDARY_MOBILENO;
        }

        public void setPT_SECONDARY_MOBILENO(Object PT_SECONDARY_MOBILENO) {
            this.PT_SECONDARY_MOBILENO = PT_SECONDARY_MOBILENO;
        }

        public double getPT_DISTRICT_CODE() {
            return PT_DISTRICT_CODE;
        }

        public void setPT_DISTRICT_CODE(double PT_DISTRICT_CODE) {
            this.PT_DISTRICT_CODE = PT_DISTRICT_CODE;
        }

        public String getPT_DISTRICT_NAME() {
            return PT_DISTRICT_NAME;
        }

        public void setPT_DISTRICT_NAME(String PT_DISTRICT_NAME) {
            this.PT_DISTRICT_NAME = PT_DISTRICT_NAME;
        }

        public double getPT_MMC_CODE() {
            return PT_MMC_CODE;
        }

        public void setPT_MMC_CODE(double PT_MMC_CODE) {
            this.PT_MMC_CODE = PT_MMC_CODE;
        }

        public String getPT_MMC_NAME() {
            return PT_MMC_NAME;
        }

        public void setPT_MMC_NAME(String PT_MMC_NAME) {
            this.PT_MMC_NAME = PT_MMC_NAME;
        }

        public double getPT_VSWS_CODE() {
            return PT_VSWS_CODE;
        }

        public void setPT_VSWS_CODE(double PT_VSWS_CODE) {
            this.PT_VSWS_CODE = PT_VSWS_CODE;
        }

        public String getPT_VSWS_NAME() {
            return PT_VSWS_NAME;
        }

        public void setPT_VSWS_NAME(String PT_VSWS_NAME) {
            this.PT_VSWS_NAME = PT_VSWS_NAME;
        }

        public String getTTPA_STATUS() {
            return TTPA_STATUS;
        }

        public void setTTPA_STATUS(String TTPA_STATUS) {
            this.TTPA_STATUS = TTPA_STATUS;
        }

        /**
         * TTPA_STATUS and TTPA_SUBMIT_STATUS are separate strings; nothing here ties a submit
         * value to a status value.
         */
        public String getTTPA_SUBMIT_STATUS() {
            return TTPA_SUBMIT_STATUS;
        }

        public void setTTPA_SUBMIT_STATUS(String TTPA_SUBMIT_STATUS) {
            this.TTPA_SUBMIT_STATUS = TTPA_SUBMIT_STATUS;
        }
    }
}
