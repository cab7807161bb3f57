/*
 * Holds one record of a JSON list reply that Gson fills by reflection, matching each upper-case
 * key given in @SerializedName to a private field without going through the setters. The getters
 * and setters only read and write those fields, with no checks or conversions. A record can carry
 * district, MMC and VSWS codes and names alongside stretch, parking, packet, sack, compartment,
 * bus, vehicle and check-time values. Any key missing from a given record leaves its field null.
 */
package com.garnotra.yogaemsapp.model.districts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one. Every field starts as
 * null until the JSON or a setter fills it.
 */
public class Masterlist {

    @SerializedName("DISTRICT_CODE")
    @Expose
    private String districtCode;
    @SerializedName("DISTRICT_NAME")
    @Expose
    private String districtName;
    @SerializedName("MMC_CODE")
    @Expose
    private String mmcCode;
    @SerializedName("MMC_NAME")
    @Expose
    private String mmcName;
    @SerializedName("VSWS_CODE")
    @Expose
    private String vswsCode;
    @SerializedName("VSWS_NAME")
    @Expose
    private String vswsName;
    /**
     * The field keeps the raw key as its Java name, so its accessors are getINCIDENT_TYPE and
     * setINCIDENT_TYPE rather than camel case; the JSON mapping is unaffected.
     */
    @SerializedName("INCIDENT_TYPE")
    @Expose
    private String INCIDENT_TYPE;

    public String getINCIDENT_TYPE() {
        return INCIDENT_TYPE;
    }

    public void setINCIDENT_TYPE(String INCIDENT_TYPE) {
        this.INCIDENT_TYPE = INCIDENT_TYPE;
    }

    /**
     * These accessors come before the stretchName declaration, which Java allows because field
     * references resolve across the whole class body.
     */
    public String getStretchName() {
        return stretchName;
    }

    public void setStretchName(String stretchName) {
        this.stretchName = stretchName;
    }

    @SerializedName("STRETCH_NAME")
    @Expose
    private String stretchName;
    @SerializedName("PARKING_ID")
    @Expose
    private String parkingId;
    @SerializedName("PARKING_PLACE_NAME")
    @Expose
    private String parkingPlaceName;
    /**
     * This is the only numeric field. Gson accepts a JSON integer or a quoted integer, so both 250
     * and "250" give 250, and a missing or null key leaves null. Text such as "full", or a
     * fraction such as 12.5, makes parsing throw JsonSyntaxException. Callers that unbox it to int
     * must check for null first.
     */
    @SerializedName("PARKING_CAPACITY_TOTAL")
    @Expose
    private Integer parkingCapacityTotal;
    @SerializedName("PARKING_STRETCH_NAME")
    @Expose
    private String parkingStretchName;
    /**
     * Counts such as packets, people and sacks are kept as text, and a JSON number arrives as its
     * text, so 40 becomes "40". Arithmetic therefore needs Integer.parseInt, which throws on null
     * or non-digit input.
     */
    @SerializedName("PACKETS_SUPPLIED")
    @Expose
    private String packetsSupplied;
    @SerializedName("PEOPLES_ACCOMENDATED")
    @Expose
    private String peoplesAccomendated;
    /**
     * The key matched is the literal "ADDTIIONAL"; the field fills only when the reply uses that
     * exact spelling.
     */
    @SerializedName("ADDTIIONAL")
    @Expose
    private String additional;
    @SerializedName("NO_OF_SACKS")
    @Expose
    private String noofSacks;
    @SerializedName("ROUNDED_DELIVERY")
    @Expose
    private String roundedDelivery;
    @SerializedName("COMPARTMENT_ID")
    @Expose
    private String compartmentId;
    @SerializedName("COMPARTMENT_CODE")
    @Expose
    private String compartmentCode;
    @SerializedName("BUS_ID")
    @Expose
    private String busId;
    @SerializedName("VEHICLE_NUMBER")
    @Expose
    private String vehicleNumber;
    /**
     * CHECK_DATE and TIME stay raw strings and nothing here parses them, so date and time format
     * handling falls to callers.
     */
    @SerializedName("CHECK_DATE")
    @Expose
    private String checkDate;
    @SerializedName("TIME")
    @Expose
    private String time;

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getParkingPlaceName() {
        return parkingPlaceName;
    }

    public void setParkingPlaceName(String parkingPlaceName) {
        this.parkingPlaceName = parkingPlaceName;
    }

    public Integer getParkingCapacityTotal() {
        return parkingCapacityTotal;
    }

    public void setParkingCapacityTotal(Integer parkingCapacityTotal) {
        this.parkingCapacityTotal = parkingCapacityTotal;
    }

    public String getParkingStretchName() {
        return parkingStretchName;
    }

    public void setParkingStretchName(String parkingStretchName) {
        this.parkingStretchName = parkingStretchName;
    }

    public String getPacketsSupplied() {
        return packetsSupplied;
    }

    public void setPacketsSupplied(String packetsSupplied) {
        this.packetsSupplied = packetsSupplied;
    }

    public String getPeoplesAccomendated() {
        return peoplesAccomendated;
    }

    public void setPeoplesAccomendated(String peoplesAccomendated) {
        this.peoplesAccomendated = peoplesAccomendated;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public String getNoofSacks() {
        return noofSacks;
    }

    public void setNoofSacks(String noofSacks) {
        this.noofSacks = noofSacks;
    }

    public String getRoundedDelivery() {
        return roundedDelivery;
    }

    public void setRoundedDelivery(String roundedDelivery) {
        this.roundedDelivery = roundedDelivery;
    }

    public String getCompartmentId() {
        return compartmentId;
    }

    public void setCompartmentId(String compartmentId) {
        this.compartmentId = compartmentId;
    }

    public String getCompartmentCode() {
        return compartmentCode;
    }

    public void setCompartmentCode(String compartmentCode) {
        this.compartmentCode = compartmentCode;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMmcCode() {
        return mmcCode;
    }

    public void setMmcCode(String mmcCode) {
        this.mmcCode = mmcCode;
    }

    public String getMmcName() {
        return mmcName;
    }

    public void setMmcName(String mmcName) {
        this.mmcName = mmcName;
    }

    public String getVswsCode() {
        return vswsCode;
    }

    public void setVswsCode(String vswsCode) {
        this.vswsCode = vswsCode;
    }

    public String getVswsName() {
        return vswsName;
    }

    public void setVswsName(String vswsName) {
        this.vswsName = vswsName;
    }



}
