/*
 * String and int constants shared across the app, most of them short text keys whose values, not
 * their names, are what gets compared. Similar names such as NAME ("name") and USERNAME
 * ("USERNAME") therefore address different entries. A block near the end builds location-related
 * names by appending suffixes to one package prefix and defines result codes and service action
 * strings. Nothing here holds state or behaviour; every field is static final and fixed when the
 * class loads.
 */
package com.garnotra.yogaemsapp.Utils;

public class Constants {
    /**
     * Each value is case-sensitive, and several differ in case from the constant name: NAME is
     * "name" while EMAIL is "EMAIL". Renaming a constant is harmless, but editing its value
     * changes which stored entry it reaches.
     */
    public static final String PREF_SMS_OTP ="PREF_SMS_OTP";
    public static final String NAME ="name";
    public static final String EMAIL ="EMAIL";
    public static final String PASSWORD ="PASSWORD";
    public static final String CONFIRM_PWD ="CONFIRM_PWD";
    public static final String MOBILENO ="mobileno";
    public static final String QUANTITY ="QUANTITY";
    public static final String LOGIN_RESPONSE ="LOGIN_RESPONSE";
    public static final String compartmentCode = "compartmentCode";
    public static final String secretariatCode = "secretariatCode";
    public static final String secretariatName = "secretariatName";
    public static final String GPS_TIME ="GPS_TIME";
    public static final String LATITUDE="latitude";
    public static final String LONGITUDE="longitude";
    /**
     * BASE_URL holds the key text "base_url", not an address.
     */
    public  static final String BASE_URL ="base_url";
    public  static final String LOGIN_STATUS ="LOGIN_STATUS";
    public static final String IS_GEN_DISPATCH ="IS_GEN_DISPATCH";
    public static final String IS_SPM_DISPATCH ="IS_SPM_DISPATCH";
    public static final String IS_MDL_DISPATCH ="IS_MDL_DISPATCH";


    public static final String PREF_LOGIN_DATA = "PREF_LOGIN_DATA";
    public static final String CAPTCHA_VALUE = "captcha_value";
    public static final String FORGOTCAPTCHA_VALUE = "forgotcaptcha_value";
    public static final String HSK_VALUE = "hsk_value";
    public static final String ENCUSER_VALUE = "encuser_value";
    /**
     * HSK_VALUE and HSK_VALUE_OFFLINE differ in both suffix and case ("hsk_value" versus
     * "HSK_VALUE_OFFLINE"), so they never match each other.
     */
    public static final String HSK_VALUE_OFFLINE = "HSK_VALUE_OFFLINE";
    public static final String ENCUSER_OBJ = "encuser_obj";
    public static final String CHECK_STATUS="CHECK_STATUS";
    public static final String  MDL_CHECK_STATUS="MDL_CHECK_STATUS";
    public static final String PREF_IS_LOGGED_IN = "PREF_IS_LOGGED_IN";
    public static final String PREF_TIME_STAMP = "PREF_TIME_STAMP";
    public static final String PREF_ACCESS_TK = "PREF_ACCESS_TK";
    public static final String PREF_ACCESS_DT = "PREF_ACCESS_DT";
    public static final String PREF_ACCESS_DTSI = "PREF_ACCESS_DTSI";
    public static final String PREF_ACCESS_US = "PREF_ACCESS_US";
    public static final String PREF_ACCESS_KE = "PREF_ACCESS_KE";


    public static final String PREF_REQUEST = "PREF_REQUEST";
    public static final String PREF_ANDROID_ID ="PREF_ANDROID_ID";
    /**
     * DEVICE_TOKEN and IMEI use lowercase values, unlike the PREF_ keys around them.
     */
    public static final String DEVICE_TOKEN ="device_token";
    public static final String IMEI ="imei";

    public static final String Officer_Name = "Officer_Name";
    public static final String Dept_Type = "Dept_Type";
    public static final String Leave_Type = "Leave_Type";
    /**
     * Radius and USER_Radius are separate keys, "Radius" and "USER_Radius", with mixed case kept
     * exactly in the values.
     */
    public static final String Radius = "Radius";
    public static final String USER_Radius = "USER_Radius";
    public static final String DIS_SHRT = "DIS_SHRT";
    public static final String MAN_SHRT = "MAN_SHRT";
    public static final String IS_HOUSING_DISPATCH = "IS_HOUSING_DISPATCH";
    public static final String IS_GEN_REGISTER = "IS_GEN_REGISTER";
    public static final String REGISTER_STATUS = "REGISTER_STATUS";
    public static final String USER_GPS_CHECK ="USER_GPS_CHECK";
    public static final String VH_GPS_CHECK ="VH_GPS_CHECK";
    public static final String VERSION ="VERSION";

    /**
     * The constant is LoginType, but its value is "loginType"; any code comparing against the
     * literal must use the lowercase first letter.
     */
    public static final String LoginType = "loginType";

    public static final String LOGIN_STATUS_UPDATE ="LOGIN_STATUS_UPDATE";
    public static final String BC_LOGIN_STATUS ="bc_login_status";
    public static final String LOG_TIME ="LOG_TIME";
    public static final String BUS_EVENT ="BUS_EVENT";
    public static final String LOGIN_RESPONSE_AA ="LOGIN_RESPONSE_AA";
    /**
     * LOGIN_RESPONSEDetails stores "LOGIN_RESPONSE_details", with an underscore and a lowercase
     * suffix not in the name, and the _AA variant follows the same pattern.
     */
    public static final String LOGIN_RESPONSEDetails ="LOGIN_RESPONSE_details";
    public static final String LOGIN_RESPONSEDetails_AA ="LOGIN_RESPONSE_details_AA";
    public static final String LOGIN_STATUS_MONITOR ="LOGIN_STATUS_MONITOR";
    public static final String RETURN_JOURNEY ="RETURN_JOURNEY";
    public static final String LOGIN_STATUS_TRANSPORTER ="login_status_transporter";


    /**
     * Source_LATITUDE's value ends in lowercase "latitude" while its three neighbours keep
     * uppercase suffixes, so these four values can't be derived from the names by one rule.
     */
    public static final String Source_LATITUDE="Source_latitude";
    public static final String Source_LONGITUDE="Source_LONGITUDE";
    public static final String Destination_LATITUDE="Destination_LATITUDE";
    public static final String Destination_LONGITUDE="Destination_LONGITUDE";

    public static final String PREF_LOGIN_AS = "PREF_LOGIN_AS";

    // amc
    public static final String AMC_ID ="AMC_ID";
    public static final String AMC_NAME ="AMC_NAME";
    public static final String MAPPING_ID ="MAPPING_ID";
    public static final String USER_LEVEL ="USER_LEVEL";

    public final static String PREF_PARTICIPANTS_LIST = "PREF_PARTICIPANTS_LIST";
    public final static String PREF_WINNERS_LIST = "PREF_WINNERS_LIST";

    /**
     * USER_NAME ("user_name"), NAME ("name") and USERNAME ("USERNAME") are three distinct keys
     * despite their similar names.
     */
    public static final String USER_NAME ="user_name";
    public static final String USER_MOBILE ="user_mobile";
    public static final String USER_REGISTERED_MOBILE ="user_registered_mobile";
    public static final String USER_AADHAAR ="user_aadhaar";
    public static final String CONTRACT_USER_NAME ="contract_user_name";
    public static final String CONTRACT_AGENCY_NAME ="contract_agency_name";
    public static final String BC_PERMITTED_QUANTITY ="bc_permitted_quantity";
    public static final String GC_LOGIN_STATUS ="gc_login_status";
    public static final String HASH_VALUE ="hash_value";
    public static final String USER_TYPE ="USER_TYPE";
    public static final String USER_LANGUAGE ="user_language";
    public static final String IS_SPM_BOAT_DISPATCH ="IS_SPM_BOAT_DISPATCH";


    /**
     * The value is the literal text "DATABASE_NAME", not a database file name.
     */
    public static final String DATABASE_NAME ="DATABASE_NAME";

    public static final String STOCK_ID ="STOCK_ID";
    public static final String STOCK_NAME ="STOCK_NAME";
    public static final String STOCK_SHRT ="STOCK_SHRT";
    public static final String STOCK_MANDAL ="STOCK_MANDAL";

    public static final String TRIP ="TRIP";
    public static final String EMP_ID ="EMP_ID";
    public static final String ORDER_USER_ID ="ORDER_USER_ID";
    public static final String EMP_NAME ="EMP_NAME";
    public static final String EMP_MAIL ="EMP_MAIL";
    public static final String ROLE ="ROLE";
    public static final String SUB_TYPE ="SUB_TYPE";
    public static final String ROLEID ="ROLEID";
    public static final String USER_ID ="USER_ID";
    public static final String INCHARGE_ID ="INCHARGE_ID";
    public static final String ORDER_ID ="ORDER_ID";
    public static final String ROLE_NAME ="ROLE_NAME";
    public static final String COMMODITY_ID ="COMMODITY_ID";
    public static final String COMMODITY_NAME ="COMMODITY_NAME";
    public static final String TRANSPORTER_ID ="TRANSPORTER_ID";
    public static final String TRANSPORTER_TYPE ="TRANSPORTER_TYPE";
    public static final String BUS_ID = "BUS_ID";
    public static final String LBR_TYPE = "LBR_TYPE";
    public static final String TIME = "TIME";
    public static final String ENC_USER = "ENC_USER";
    public static final String GEO_ADDRESS = "geo_address";
    public static final String GEO_TAG = "GEO_TAG";
    public static final String USERNAME = "USERNAME";
    public static final String ADDRESS = "ADDRESS";
    public static final String GENDER = "GENDER";
    public static final String PWD = "PWD";
    public static final String RETURN_SACHIVALAYAM = "RETURN_SACHIVALAYAM";
    /**
     * ACCESS_TOKEN ("access_token"), TOKEN ("token") and PREF_ACCESS_TK ("PREF_ACCESS_TK") are
     * different strings, so each addresses its own entry.
     */
    public final static String ACCESS_TOKEN = "access_token";
    public static final String TOKEN = "token";
    public static final String REACHED_COMPARTMENT = "REACHED_COMPARTMENT";
    public static final String PLANNING ="PLANNING";
    public static final String TRANSPORTER_VEHICLE = "transporter_vehicle";

    /**
     * The value contains a space, "BUNDLE DATA", unlike the underscore in the name.
     */
    public static final String BUNDLE_DATA = "BUNDLE DATA";

//public flags constants related to the Gps Location
public static final String PACKAGE_NAME = "com.google.android.gms.location.sample.locationaddress";
    /**
     * Each derived name is the prefix plus a suffix; RECEIVER, for example, is PACKAGE_NAME
     * followed by ".RECEIVER". Changing PACKAGE_NAME therefore changes all three together.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    /**
     * The two result codes, 0 and 1, are distinct ints, so code that reads a result can tell
     * success from failure by equality.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    public static final int REQUEST_QR= 100; // The request code

    /**
     * Mobile_Number keeps the mixed case of its name in its value, unlike MOBILENO ("mobileno")
     * and USER_MOBILE ("user_mobile").
     */
    public static final String Mobile_Number = "Mobile_Number";
    public static final String Rythu_Bazar = "Rythu_Bazar";
    public static final String District_ID = "District_ID";
    public static final String District_Name = "District_Name";

    /**
     * The start and stop action strings differ only in their leading verb, so code that routes on
     * them must compare the whole value.
     */
    public static final String ACTION_START_LOCATION_SERVICE = "startLocationService";
    public static final String ACTION_STOP_LOCATION_SERVICE = "stopLocationService";

    public static final int LOCATION_SERVICE_ID = 175;

}
