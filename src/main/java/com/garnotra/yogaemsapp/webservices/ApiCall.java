/*
 * Declares the app's Retrofit POST endpoints. Each one sends a CommonInput as the JSON body and
 * maps the JSON reply into the declared model through the Gson converter that RestAdapter
 * installs. Paths are relative, so the host comes from whichever RestAdapter factory builds the
 * proxy. Several methods share one path and differ only in name and reply type.
 */
package com.garnotra.yogaemsapp.webservices;

import com.garnotra.yogaemsapp.model.CaptchaOutput;
import com.garnotra.yogaemsapp.model.CommonInput;
import com.garnotra.yogaemsapp.model.accepted.AcceptedNotification;
import com.garnotra.yogaemsapp.model.districts.DistrictsData;
import com.garnotra.yogaemsapp.model.login.LoginOutput;
import com.garnotra.yogaemsapp.model.version.VersionOutput;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiCall {

    @POST("api/pubapp/yogadetails")
    Call<DistrictsData> getDistricts(@Body CommonInput input);

    /**
     * Same path and body as getDistricts; only the reply is parsed as LoginOutput instead.
     */
    @POST("api/pubapp/yogadetails")
    Call<LoginOutput> getMandal(@Body CommonInput input);

    @POST("api/pubapp/yogadetails")
    Call<LoginOutput> getDropdowns(@Body CommonInput input);

    @POST("api/pubapp/yogadetails")
    Call<LoginOutput> getDropdowns1(@Body CommonInput input);

    /**
     * Five methods post to api/vizaems/submit. Gson parses this one's reply as DistrictsData and
     * the other four as AcceptedNotification.
     */
    @POST("api/vizaems/submit")
    Call<DistrictsData> getParkingArea(@Body CommonInput input);

    @POST("api/vizaems/humancheck")
    Call<CaptchaOutput> captcha(@Body CommonInput input);

    @POST("api/vizaems/login")
    Call<LoginOutput> getLogin(@Body CommonInput input);

    @POST("api/vizaems/incident")
    Call<DistrictsData> getIncidents(@Body CommonInput input);

    @POST("api/vizaems/incident")
    Call<AcceptedNotification> submitIncident(@Body CommonInput input);

    @POST("api/_server/regwebapp")
    Call<AcceptedNotification> submitNewMember(@Body CommonInput input);

    @POST("api/vizaems/version")
    Call<VersionOutput> versionCheck(@Body CommonInput input);

    @POST("api/vizaems/submit")
    Call<AcceptedNotification> submitLocationData(@Body CommonInput input);

    @POST("api/vizaems/submit")
    Call<AcceptedNotification> submitData(@Body CommonInput input);

    @POST("api/vizaems/submit")
    Call<AcceptedNotification> getParticipants(@Body CommonInput input);

    @POST("api/vizaems/reports")
    Call<AcceptedNotification> getParticipantsYoga(@Body CommonInput input);

}
