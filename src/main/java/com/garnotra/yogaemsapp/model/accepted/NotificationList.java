/*
 * Describes one entry of a JSON list as read and written by Gson: each annotated field is bound to
 * an upper-case JSON key through @SerializedName and flagged with @Expose. Every mapped value,
 * counts and codes included, is kept as a String, so a key missing from the JSON leaves its field
 * null. One extra field, isSelected, has no annotations and holds a local selection flag. The rest
 * is get and set pairs with no checks, so callers may set fields in any order.
 */
package com.garnotra.yogaemsapp.model.accepted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson can use to create an instance before
 * writing the fields.
 */
public class NotificationList {

    @SerializedName("SNO")
    @Expose
    private String sNo;
    /**
     * Gson matches keys by exact spelling, so this value is read only from a key written
     * ALLOTED_VENUE.
     */
    @SerializedName("ALLOTED_VENUE")
    @Expose
    private String allotedVenue;
    @SerializedName("PT_ID")
    @Expose
    private String ptId;
    @SerializedName("PT_UID")
    @Expose
    private String ptUid;
    @SerializedName("PT_UID_FULL")
    @Expose
    private String ptUidFull;
    @SerializedName("PT_NAME")
    @Expose
    private String ptName;
    @SerializedName("PT_GENDER")
    @Expose
    private String ptGender;
    @SerializedName("PT_EMAIL")
    @Expose
    private String ptEmail;
    @SerializedName("PT_DOB")
    @Expose
    private String ptDob;
    /**
     * Kept as text, unlike the long used for the field of the same name in Attendance1008Response,
     * so a leading zero or a plus sign stays as received.
     */
    @SerializedName("PT_PRIMARY_MOBILENO")
    @Expose
    private String ptPrimaryMobileno;
    /**
     * District, MMC and VSWS codes are Strings here, so a code 5 compares as "5"; matching them
     * against the double codes of Attendance1008Response needs a conversion, since
     * String.valueOf(5.0) is "5.0".
     */
    @SerializedName("PT_DISTRICT_CODE")
    @Expose
    private String ptDistrictCode;
    @SerializedName("PT_MMC_CODE")
    @Expose
    private String ptMmcCode;
    @SerializedName("PT_VSWS_CODE")
    @Expose
    private String ptVswsCode;
    @SerializedName("PT_ADDRESS")
    @Expose
    private String ptAddress;
    /**
     * INSERTED_ON is a plain string; no date parsing happens in this class.
     */
    @SerializedName("INSERTED_ON")
    @Expose
    private String insertedOn;
    @SerializedName("DISTRICT_NAME")
    @Expose
    private String districtName;
    @SerializedName("MMC_NAME")
    @Expose
    private String mmcName;
    @SerializedName("VSWS_NAME")
    @Expose
    private String vswsName;
    @SerializedName("STATUS")
    @Expose
    private String status;
    /**
     * STATUS_TEXT and STATUS_TEXT_TEL are read from separate keys and are never derived from
     * STATUS or from each other.
     */
    @SerializedName("STATUS_TEXT")
    @Expose
    private String statusText;
    @SerializedName("STATUS_TEXT_TEL")
    @Expose
    private String statusTextTel;
    /**
     * The key NO_OF_PARTICIPANTS_BOARDED is bound to the field noofparticipantsboarded, and its
     * accessors follow the field name, not the key.
     */
    @SerializedName("NO_OF_PARTICIPANTS_BOARDED")
    @Expose
    private String noofparticipantsboarded;
    /**
     * Bound to the key NO_OF_BUSSES with that exact spelling; as a String, arithmetic needs
     * Integer.parseInt, which turns "3" into 3 but throws NumberFormatException on null, on an
     * empty string or on "3.0".
     */
    @SerializedName("NO_OF_BUSSES")
    @Expose
    private String noofbuses;
    @SerializedName("BOARDING_STATUS")
    @Expose
    private String boardingStatus;
    @SerializedName("PARKING_ID")
    @Expose
    private String parkingId;
    @SerializedName("STRETCH_NAME")
    @Expose
    private String stretchName;
    @SerializedName("PARKING_PLACE_NAME")
    @Expose
    private String parkingPlaceName;
    /**
     * Slot, parcel and packet counts are Strings too; parse them before doing arithmetic, since
     * received "10" minus distributed "4" only gives 6 after both are parsed.
     */
    @SerializedName("PARKING_SLOTS_AVAILABLE")
    @Expose
    private String parkingSlotsAvailable;
    @SerializedName("RECEIVED_PARCELS")
    @Expose
    private String receivedParcels;
    @SerializedName("DISTRIBUTED_PARCELS")
    @Expose
    private String distributedParcels;
    @SerializedName("PACKETS_SUPPLIED")
    @Expose
    private String packetsSupplied;
    @SerializedName("BUS_ID")
    @Expose
    private String busId;
    @SerializedName("BUS_NUMBER")
    @Expose
    private String busNumber;
    /**
     * BUS_CAPACITY and NO_OF_PARTICIPANTS are separate strings; nothing here compares them or
     * limits one by the other.
     */
    @SerializedName("BUS_CAPACITY")
    @Expose
    private String busCapacity;
    @SerializedName("DRIVER_NAME")
    @Expose
    private String driverName;
    /**
     * The key is DRIVE_MOBILE_NO, and the field and its accessors keep the matching driveMobileNo
     * spelling.
     */
    @SerializedName("DRIVE_MOBILE_NO")
    @Expose
    private String driveMobileNo;
    @SerializedName("BUS_ALLOTED_MANDAL")
    @Expose
    private String busAllotedMandal;
    @SerializedName("BUS_ALLOTED_VILLAGE")
    @Expose
    private String busAllotedVillage;
    @SerializedName("NO_OF_PARTICIPANTS")
    @Expose
    private String noOfParticipants;
    @SerializedName("BUS_LIASION_OFFICER_NAME")
    @Expose
    private String busLiasionOfficerName;
    @SerializedName("BUS_LIASION_OFFICER_MOBILE")
    @Expose
    private String busLiasionOfficerMobile;
    /**
     * Start and end times are stored as given; no ordering between BUS_START_TIME and BUS_END_TIME
     * is checked.
     */
    @SerializedName("BUS_START_TIME")
    @Expose
    private String busStartTime;
    @SerializedName("BUS_END_TIME")
    @Expose
    private String busEndTime;
    @SerializedName("MANDAL_LIASION_OFFICER_NAME")
    @Expose
    private String mandalLiasionOfficerName;
    @SerializedName("MANDAL_LIASION_OFFICER_MOBILE")
    @Expose
    private String mandalLiasionOfficerMobile;
    /**
     * COMPARTMENT_NO and COMPARTMENT_ID come from different keys and are kept independently.
     */
    @SerializedName("COMPARTMENT_NO")
    @Expose
    private String compartmentNo;
    @SerializedName("COMPARTMENT_ID")
    @Expose
    private String compartmentId;
    @SerializedName("VENUE_LIASION_OFFICER_NAME")
    @Expose
    private String venueLiasionOfficerName;
    @SerializedName("VENUE_LIASION_OFFICER_MOBILE")
    @Expose
    private String venueLiasionOfficerMobile;
    /**
     * PARKING_PLACE_ALLOTED is a separate key from PARKING_PLACE_NAME; each one fills only its own
     * field.
     */
    @SerializedName("PARKING_PLACE_ALLOTED")
    @Expose
    private String parkingPlaceAlloted;
    @SerializedName("PARKING_OFFICER_NAME")
    @Expose
    private String parkingOfficerName;
    @SerializedName("PARKING_OFFICER_MOBILE")
    @Expose
    private String parkingOfficerMobile;

    private boolean isSelected;

    /**
     * Bean pair for a boolean: the property name is selected, with isSelected() as its getter.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPtId() {
        return ptId;
    }

    public void setPtId(String ptId) {
        this.ptId = ptId;
    }

    public String getPtUid() {
        return ptUid;
    }

    public void setPtUid(String ptUid) {
        this.ptUid = ptUid;
    }

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }

    public String getPtGender() {
        return ptGender;
    }

    public void setPtGender(String ptGender) {
        this.ptGender = ptGender;
    }

    public String getPtDob() {
        return ptDob;
    }

    public void setPtDob(String ptDob) {
        this.ptDob = ptDob;
    }

    public String getPtPrimaryMobileno() {
        return ptPrimaryMobileno;
    }

    public void setPtPrimaryMobileno(String ptPrimaryMobileno) {
        this.ptPrimaryMobileno = ptPrimaryMobileno;
    }

    public String getPtEmail() {
        return ptEmail;
    }

    public void setPtEmail(String ptEmail) {
        this.ptEmail = ptEmail;
    }

    public String getPtDistrictCode() {
        return ptDistrictCode;
    }

    public void setPtDistrictCode(String ptDistrictCode) {
        this.ptDistrictCode = ptDistrictCode;
    }

    public String getPtMmcCode() {
        return ptMmcCode;
    }

    public void setPtMmcCode(String ptMmcCode) {
        this.ptMmcCode = ptMmcCode;
    }

    public String getPtVswsCode() {
        return ptVswsCode;
    }

    public void setPtVswsCode(String ptVswsCode) {
        this.ptVswsCode = ptVswsCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMmcName() {
        return mmcName;
    }

    public void setMmcName(String mmcName) {
        this.mmcName = mmcName;
    }

    public String getVswsName() {
        return vswsName;
    }

    public void setVswsName(String vswsName) {
        this.vswsName = vswsName;
    }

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

    public String getBoardingStatus() {
        return boardingStatus;
    }

    public void setBoardingStatus(String boardingStatus) {
        this.boardingStatus = boardingStatus;
    }

    public String getPtAddress() {
        return ptAddress;
    }

    public void setPtAddress(String ptAddress) {
        this.ptAddress = ptAddress;
    }

    /**
     * PT_UID and PT_UID_FULL are two keys held in separate fields; neither getter falls back to
     * the other when its own value is null.
     */
    public String getPtUidFull() {
        return ptUidFull;
    }

    public void setPtUidFull(String ptUidFull) {
        this.ptUidFull = ptUidFull;
    }

    /**
     * Accessor names keep the field's lowercase first letter, giving getsNo and setsNo.
     */
    public String getsNo() {
        return sNo;
    }

    public void setsNo(String sNo) {
        this.sNo = sNo;
    }

    public String getInsertedOn() {
        return insertedOn;
    }

    public void setInsertedOn(String insertedOn) {
        this.insertedOn = insertedOn;
    }

    public String getParkingId() {
        return parkingId;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public String getStretchName() {
        return stretchName;
    }

    public void setStretchName(String stretchName) {
        this.stretchName = stretchName;
    }

    public String getParkingPlaceName() {
        return parkingPlaceName;
    }

    public void setParkingPlaceName(String parkingPlaceName) {
        this.parkingPlaceName = parkingPlaceName;
    }

    public String getParkingSlotsAvailable() {
        return parkingSlotsAvailable;
    }

    public void setParkingSlotsAvailable(String parkingSlotsAvailable) {
        this.parkingSlotsAvailable = parkingSlotsAvailable;
    }

    public String getNoofparticipantsboarded() {
        return noofparticipantsboarded;
    }

    public void setNoofparticipantsboarded(String noofparticipantsboarded) {
        this.noofparticipantsboarded = noofparticipantsboarded;
    }

    public String getNoofbuses() {
        return noofbuses;
    }

    public void setNoofbuses(String noofbuses) {
        this.noofbuses = noofbuses;
    }

    public String getReceivedParcels() {
        return receivedParcels;
    }

    public void setReceivedParcels(String receivedParcels) {
        this.receivedParcels = receivedParcels;
    }

    public String getDistributedParcels() {
        return distributedParcels;
    }

    public void setDistributedParcels(String distributedParcels) {
        this.distributedParcels = distributedParcels;
    }

    public String getPacketsSupplied() {
        return packetsSupplied;
    }

    public void setPacketsSupplied(String packetsSupplied) {
        this.packetsSupplied = packetsSupplied;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getBusNumber() {
        return busNumber;
    }

    public void setBusNumber(String busNumber) {
        this.busNumber = busNumber;
    }

    public String getBusCapacity() {
        return busCapacity;
    }

    public void setBusCapacity(String busCapacity) {
        this.busCapacity = busCapacity;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriveMobileNo() {
        return driveMobileNo;
    }

    public void setDriveMobileNo(String driveMobileNo) {
        this.driveMobileNo = driveMobileNo;
    }

    public String getBusAllotedMandal() {
        return busAllotedMandal;
    }

    public void setBusAllotedMandal(String busAllotedMandal) {
        this.busAllotedMandal = busAllotedMandal;
    }

    public String getBusAllotedVillage() {
        return busAllotedVillage;
    }

    public void setBusAllotedVillage(String busAllotedVillage) {
        this.busAllotedVillage = busAllotedVillage;
    }

    public String getNoOfParticipants() {
        return noOfParticipants;
    }

    public void setNoOfParticipants(String noOfParticipants) {
        this.noOfParticipants = noOfParticipants;
    }

    public String getBusLiasionOfficerName() {
        return busLiasionOfficerName;
    }

    public void setBusLiasionOfficerName(String busLiasionOfficerName) {
        this.busLiasionOfficerName = busLiasionOfficerName;
    }

    public String getBusLiasionOfficerMobile() {
        return busLiasionOfficerMobile;
    }

    public void setBusLiasionOfficerMobile(String busLiasionOfficerMobile) {
        this.busLiasionOfficerMobile = busLiasionOfficerMobile;
    }

    public String getBusStartTime() {
        return busStartTime;
    }

    public void setBusStartTime(String busStartTime) {
        this.busStartTime = busStartTime;
    }

    public String getBusEndTime() {
        return busEndTime;
    }

    public void setBusEndTime(String busEndTime) {
        this.busEndTime = busEndTime;
    }

    public String getMandalLiasionOfficerName() {
        return mandalLiasionOfficerName;
    }

    public void setMandalLiasionOfficerName(String mandalLiasionOfficerName) {
        this.mandalLiasionOfficerName = mandalLiasionOfficerName;
    }

    public String getMandalLiasionOfficerMobile() {
        return mandalLiasionOfficerMobile;
    }

    public void setMandalLiasionOfficerMobile(String mandalLiasionOfficerMobile) {
        this.mandalLiasionOfficerMobile = mandalLiasionOfficerMobile;
    }

    public String getCompartmentNo() {
        return compartmentNo;
    }

    public void setCompartmentNo(String compartmentNo) {
        this.compartmentNo = compartmentNo;
    }

    public String getCompartmentId() {
        return compartmentId;
    }

    public void setCompartmentId(String compartmentId) {
        this.compartmentId = compartmentId;
    }

    public String getVenueLiasionOfficerName() {
        return venueLiasionOfficerName;
    }

    public void setVenueLiasionOfficerName(String venueLiasionOfficerName) {
        this.venueLiasionOfficerName = venueLiasionOfficerName;
    }

    public String getVenueLiasionOfficerMobile() {
        return venueLiasionOfficerMobile;
    }

    public void setVenueLiasionOfficerMobile(String venueLiasionOfficerMobile) {
        this.venueLiasionOfficerMobile = venueLiasionOfficerMobile;
    }

    public String getParkingPlaceAlloted() {
        return parkingPlaceAlloted;
    }

    public void setParkingPlaceAlloted(String parkingPlaceAlloted) {
        this.parkingPlaceAlloted = parkingPlaceAlloted;
    }

    public String getParkingOfficerName() {
        return parkingOfficerName;
    }

    public void setParkingOfficerName(String parkingOfficerName) {
        this.parkingOfficerName = parkingOfficerName;
    }

    public String getParkingOfficerMobile() {
        return parkingOfficerMobile;
    }

    public void setParkingOfficerMobile(String parkingOfficerMobile) {
        this.parkingOfficerMobile = parkingOfficerMobile;
    }

    /**
     * Returns null when the parsed JSON had no ALLOTED_VENUE key, as with every other field mapped
     * here.
     */
    public String getAllotedVenue() {
        return allotedVenue;
    }

    public void setAllotedVenue(String allotedVenue) {
        this.allotedVenue = allotedVenue;
    }
}
