/*
 * Logs in through TestSupport as each role and uses the home screen as that role's user would. The
 * tests check which role rows show and which screen each card opens, the parking, food and water
 * forms with their submits and reloaded values, logout, the emergency icons and the back key,
 * location permissions and fixes, and submits that fail. setUp resets the backend and enables the
 * GPS provider before every test. Most forms are filled through the searchable list dialog
 * (openList, pick). Submit results are read from the reply dialog (answerOk) or from the last
 * toast, and assertOpens reads the intent each card starts.
 */
package com.garnotra.yogaemsapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.TestSupport;
import com.garnotra.yogaemsapp.Utils.LocationService;
import com.garnotra.yogaemsapp.Utils.Preferences;
import com.garnotra.yogaemsapp.databinding.ActivityHomeBinding;
import com.garnotra.yogaemsapp.databinding.ActivityRequestForMoreFoodBinding;
import com.garnotra.yogaemsapp.ui.auth.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The home screen of each role, used from the login as its user would, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Application context shared by the location, activity and package manager lookups and by the
     * colour and string resources below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.backend().reset();
        // GPS is enabled on the emulated location manager, so screens that check the provider see
        // it on.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void busInChargeSeesBusDetailsFoldsStagesAndOpensEachCard() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
        ActivityHomeBinding v = views(home);
        // The bus details arrive asynchronously; once a bus number shows, the other detail fields
        // below are filled.
        TestSupport.waitUntil(() -> v.tvBusNumber.length() > 0);
        // A bus in-charge sees the three stage cards and rows 1 to 4; rows 5 to 8 stay hidden.
        assertRows(v, v.cardStage1, v.cardStage2, v.cardStage3, v.llRow1, v.llRow2, v.llRow3, v.llRow4);
        assertEquals("AP31TA1234", v.tvBusNumber.getText().toString());
        assertEquals("Venkat Rao", v.tvDriverName.getText().toString());
        assertEquals("Srinivas", v.tvBusLiaisonOfficerName.getText().toString());
        assertEquals("Madhavi", v.tvMandalMunicipalityliaisonofficername.getText().toString());
        assertEquals("BEACH ROAD VENUE", v.tvAllotedVenue.getText().toString());
        assertEquals("PARKING STRETCH NORTH", v.tvParkingPlaceAlloted.getText().toString());
        // The bus id 501 is in preferences once the details have loaded.
        assertEquals("501", Preferences.getIns().getBusId());

        // Tapping a stage header folds its table: the first hides the bus details, the second
        // shows the mandal table, and the third shows the venue table while hiding the mandal one;
        // tapping the third again closes it.
        v.tvStageHeader1.performClick();
        assertEquals(View.GONE, v.tbBusDetails.getVisibility());
        v.tvStageHeader2.performClick();
        assertEquals(View.VISIBLE, v.tbMandalDetails.getVisibility());
        v.tvStageHeader3.performClick();
        assertEquals(View.VISIBLE, v.tbVenueDetails.getVisibility());
        assertEquals(View.GONE, v.tbMandalDetails.getVisibility());
        v.tvStageHeader3.performClick();
        assertEquals(View.GONE, v.tbVenueDetails.getVisibility());

        // Each card must start exactly its own activity; assertOpens takes the intent off the
        // queue, so the next card is checked against a fresh queue.
        assertOpens(home, v.cvParticipants, ParticipantListActivity.class);
        assertOpens(home, v.cvAddedParticipants, ParticipantAddedListActivity.class);
        assertOpens(home, v.cvBusStartedEvent, BusStartEventActivity.class);
        assertOpens(home, v.cvReachedCompartment, ReachedCompartmentActivity.class);
        assertOpens(home, v.cvReturnJourney, ReturnJourneyActivity.class);
        assertOpens(home, v.cvDestinationPoint, DestinationPointActivity.class);
        assertOpens(home, v.cvPreparedness, PreparednessActivity.class);
        assertOpens(home, v.cvReportIssue, ReportIssueActivity.class);

        // The bus start screen sets its flag on success; the home screen shown next marks that stage.
        Preferences.getIns().setBusEvent("1");
        // A new home screen reads the flag when it is created: the bus-started card gets the green
        // stroke and the next stage card does not.
        ActivityHomeBinding next = views(TestSupport.start(new Intent(app, HomeActivity.class)));
        int green = ContextCompat.getColor(app, R.color.green);
        assertEquals(green, next.cvBusStartedEvent.getStrokeColor());
        assertNotEquals(green, next.cvReachedCompartment.getStrokeColor());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void parkingInChargeSubmitsAnAreaAndSeesItInItsHistory() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("parking", "Park@1234"));
        ActivityHomeBinding v = views(home);
        // The parking role shows only row 5.
        assertRows(v, v.llRow5);
        Dialog list = openList(v.edtParkingArea);
        assertEquals("Select Parking", ((TextView) list.findViewById(R.id.tv_selecion_header)).getText().toString());
        ListView rows = list.findViewById(R.id.list_selection);
        // The list holds two parking areas; searching "south" leaves one, matched against "Parking
        // Stretch South" regardless of case.
        assertEquals(2, rows.getAdapter().getCount());
        ((TextView) list.findViewById(R.id.et_search)).setText("south");
        assertEquals(1, rows.getAdapter().getCount());
        pick(rows, "Parking Stretch South");
        assertEquals("Parking Stretch South", v.edtParkingArea.getText().toString());
        // Picking an area fills its total slot count, 80 for the southern stretch.
        assertEquals("80", v.etTotalNoofParkingSlots.getText().toString());
        // This area has no history yet, so the empty-state view shows.
        TestSupport.waitUntil(() -> v.nodatafound.getVisibility() == View.VISIBLE);

        v.rbWaterAvailabilityParkingYes.performClick();
        v.rbLightingNo.performClick();
        v.rbSignBoardYes.performClick();
        v.etTotalNoofParkingSlotsAvailable.setText("50");
        v.btnSubmitParking.performClick();
        assertEquals("Parking details submitted successfully", answerOk());
        Map<String, String> sent = TestSupport.backend().submitted("3002").get(0);
        // The 3002 submit sends 32 as param1 for this area, then Y, N, Y for the water, lighting
        // and sign-board taps above, then the 50 slots entered.
        assertEquals("32|Y|N|Y|50", sent.get("param1") + "|" + sent.get("param2") + "|" + sent.get("param3") + "|" + sent.get("param4") + "|" + sent.get("param5"));

        // After OK the screen has started a new home screen; starting that intent gives a fresh
        // screen whose history must list the submission.
        HomeActivity again = TestSupport.start(shadowOf(home).getNextStartedActivity());
        ActivityHomeBinding w = views(again);
        pick(openList(w.edtParkingArea).findViewById(R.id.list_selection), "Parking Stretch South");
        TestSupport.waitUntil(() -> w.llaccept.getVisibility() == View.VISIBLE);
        // The adapter is bound by hand, so the one history row's text can be read without a layout
        // pass.
        RecyclerView.Adapter<RecyclerView.ViewHolder> history = (RecyclerView.Adapter<RecyclerView.ViewHolder>) w.rvAcceptList.getAdapter();
        assertEquals(1, history.getItemCount());
        RecyclerView.ViewHolder row = history.createViewHolder(w.rvAcceptList, 0);
        history.bindViewHolder(row, 0);
        assertEquals("50", ((TextView) row.itemView.findViewById(R.id.tvTotalNoOfActiveSlots)).getText().toString());
        assertOpens(again, w.btnReportParking, ReportIssueActivity.class);
    }

    @Test
    public void parkingFormNeedsAreaAnswersAndSlotsWithinCapacity() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("parking", "Park@1234"));
        ActivityHomeBinding v = views(home);
        // Each assertToastOnSubmit leaves one gap and fills it before the next, so the toasts show
        // the order of validation: area, then the lighting answer, then a slot count, then a count
        // within capacity.
        assertToastOnSubmit(v.btnSubmitParking, "Please Select Parking Area");
        pick(openList(v.edtParkingArea).findViewById(R.id.list_selection), "Parking Stretch North");
        TestSupport.waitUntil(() -> v.nodatafound.getVisibility() == View.VISIBLE);
        v.rbWaterAvailabilityParkingNo.performClick();
        v.rbSignBoardNo.performClick();
        assertToastOnSubmit(v.btnSubmitParking, "Is Lighting Arrangement Available?");
        v.rbLightingYes.performClick();
        assertToastOnSubmit(v.btnSubmitParking, "Please Enter No of Slots Available");
        // 121 is more than this area allows, so the count is refused.
        v.etTotalNoofParkingSlotsAvailable.setText("121");
        assertToastOnSubmit(v.btnSubmitParking, "Please Enter Correct No of Slots Available");
        // None of the refused attempts reached the backend.
        assertTrue(TestSupport.backend().submitted("3002").isEmpty());
    }

    @Test
    public void compartmentInChargeCardsOpenEventChecklistAndGps() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("compartment", "Comp@1234"));
        ActivityHomeBinding v = views(home);
        // The compartment role shows only row 6, whose three cards open the event, checklist and
        // GPS screens.
        assertRows(v, v.llRow6);
        assertOpens(home, v.cvCompartmentEvent, CompartmentEventActivity.class);
        assertOpens(home, v.cvCheckList, CompartmentInChargeQuestionaryActivity.class);
        assertOpens(home, v.cvCompartmentGPS, CompartmentGpsActivity.class);
    }

    @Test
    public void foodInChargeRecordsParcelsAndRequestsMoreFood() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("food", "Food@1234"));
        ActivityHomeBinding v = views(home);
        assertRows(v, v.llRow7);
        // Asking for more food before choosing a compartment is refused with a toast.
        assertToastOnSubmit(v.cvRequestforMoreFood, "Please Select Compartment");
        Dialog list = openList(v.edtCompartmentFood);
        ListView rows = list.findViewById(R.id.list_selection);
        TextView search = list.findViewById(R.id.et_search);
        // Three compartments; "a-" narrows them to two and clearing the search brings back all
        // three, so each search filters the full list again.
        assertEquals(3, rows.getAdapter().getCount());
        search.setText("a-");
        assertEquals(2, rows.getAdapter().getCount());
        search.setText("");
        assertEquals(3, rows.getAdapter().getCount());
        pick(rows, "Compartment A-2");
        // Picking A-2 fills its allotment of 400; the summary then shows 400 allotted and nothing
        // yet received or distributed.
        assertEquals("400", v.edtAllotedFoodParcels.getText().toString());
        TestSupport.waitUntil(() -> v.tvReceivedFoodParcels.length() > 0);
        assertEquals("400|0|0", v.tvAllotedFoodParcels.getText() + "|" + v.tvReceivedFoodParcels.getText() + "|" + v.tvDistributedFoodParcels.getText());
        v.edtNoofReceivedFoodParcels.setText("150");
        v.edtDistributedFoodParcels.setText("120");
        v.btnSubmitFood.performClick();
        assertEquals("Food parcel details submitted successfully", answerOk());
        // The 4021 submit sends the compartment code 22 as param1, the same code that later goes
        // to the request screen.
        assertEquals("22", TestSupport.backend().submitted("4021").get(0).get("param1"));

        HomeActivity again = TestSupport.start(shadowOf(home).getNextStartedActivity());
        ActivityHomeBinding w = views(again);
        pick(openList(w.edtCompartmentFood).findViewById(R.id.list_selection), "Compartment A-2");
        TestSupport.waitUntil(() -> w.tvReceivedFoodParcels.length() > 0);
        // Reopened, the summary shows the 150 received and 120 distributed that were just
        // submitted.
        assertEquals("150|120", w.tvReceivedFoodParcels.getText() + "|" + w.tvDistributedFoodParcels.getText());
        assertOpens(again, w.cvReportIssueFood, ReportIssueActivity.class);

        Intent request = assertOpens(again, w.cvRequestforMoreFood, RequestForMoreFoodActivity.class);
        // The request card hands the compartment code on as the CompartmentCode extra.
        assertEquals("22", request.getStringExtra("CompartmentCode"));
        RequestForMoreFoodActivity more = TestSupport.start(request);
        // The binding is rebuilt from the first child of the content view, the root of the
        // inflated layout.
        ActivityRequestForMoreFoodBinding form = ActivityRequestForMoreFoodBinding.bind(((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0));
        assertToastOnSubmit(form.btnSubmit, "Please Enter No of Required Parcels");
        // The empty count is refused before any 4023 request is sent.
        assertTrue(TestSupport.backend().submitted("4023").isEmpty());
        form.edtNoofRequiredParcels.setText("60");
        form.btnSubmit.performClick();
        assertEquals("Request for more food parcels submitted", answerOk());
        // The 4023 request sends the compartment code and the 60 parcels asked for.
        assertEquals("22|60", TestSupport.backend().submitted("4023").get(0).get("param1") + "|" + TestSupport.backend().submitted("4023").get(0).get("param2"));
    }

    @Test
    public void waterInChargeRecordsWaterAndReportsAnIssue() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("water", "Water@1234"));
        ActivityHomeBinding v = views(home);
        // The water role shows only row 8; B-1 has 600 litres allotted and is submitted as type
        // 4011 with code 23.
        assertRows(v, v.llRow8);
        Dialog list = openList(v.edtCompartmentWater);
        ListView rows = list.findViewById(R.id.list_selection);
        ((TextView) list.findViewById(R.id.et_search)).setText("B-1");
        assertEquals(1, rows.getAdapter().getCount());
        pick(rows, "Compartment B-1");
        assertEquals("600", v.edtAllotedWaterInLtrs.getText().toString());
        TestSupport.waitUntil(() -> v.tvReceivedWaterParcels.length() > 0);
        assertEquals("600|0|0", v.tvAllotedWaterParcels.getText() + "|" + v.tvReceivedWaterParcels.getText() + "|" + v.tvDistributedWaterParcels.getText());
        v.edtNoofReceivedWaterInLtrs.setText("500");
        v.edtDistributedWaterInLtrs.setText("450");
        v.btnSubmitWater.performClick();
        assertEquals("Water details submitted successfully", answerOk());
        assertEquals("23", TestSupport.backend().submitted("4011").get(0).get("param1"));

        HomeActivity again = TestSupport.start(shadowOf(home).getNextStartedActivity());
        ActivityHomeBinding w = views(again);
        pick(openList(w.edtCompartmentWater).findViewById(R.id.list_selection), "Compartment B-1");
        TestSupport.waitUntil(() -> w.tvReceivedWaterParcels.length() > 0);
        // Reopened, the summary shows the 500 litres received and 450 distributed that were
        // submitted.
        assertEquals("500|450", w.tvReceivedWaterParcels.getText() + "|" + w.tvDistributedWaterParcels.getText());
        assertOpens(again, w.cvReportIssueWater, ReportIssueActivity.class);
    }

    @Test
    public void logoutIsRefusedWhileTrackingRunsAndOtherwiseAsksClearsAndReturnsToLogin() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("busincharge", "Bus@1234"));
        ActivityHomeBinding v = views(home);
        TestSupport.waitUntil(() -> v.tvBusNumber.length() > 0);
        // A running LocationService is placed in the activity manager's service list, which is
        // what the logout tap checks.
        ActivityManager.RunningServiceInfo tracking = new ActivityManager.RunningServiceInfo();
        tracking.service = new ComponentName(app, LocationService.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(Collections.singletonList(tracking));
        // The latest dialog before the tap is compared with the latest one after it, which shows
        // that no confirmation dialog opened and the role 3001 stayed.
        Dialog before = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.image_logout).performClick();
        assertEquals("Bus tracking is running logout will stop the progress\n", TestSupport.lastToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("3001", Preferences.getIns().getRole());

        // With the service list empty, logout asks for confirmation; OK clears the role, starts
        // login with FLAG_ACTIVITY_CLEAR_TASK and finishes home.
        shadowOf(am).setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
        home.findViewById(R.id.image_logout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.areyoulogout), message(ask));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // nullToEmpty lets the cleared role be either null or empty.
        assertEquals("", nullToEmpty(Preferences.getIns().getRole()));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());
    }

    @Test
    public void toolbarIconsAndBackKey() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("food", "Food@1234"));
        // The emergency icon opens the issue report; the law, fire and ambulance icons each ask
        // for confirmation, and the dialog closes on OK.
        assertOpens(home, home.findViewById(R.id.emergency), ReportIssueActivity.class);
        for (int icon : new int[]{R.id.image_law, R.id.image_fire, R.id.image_ambulance}) {
            home.findViewById(icon).performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Are you sure Request for this Emergency?", message(ask));
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(ask.isShowing());
        }

        // The first back press shows a toast and keeps the screen; after 4 idle seconds the next
        // press only shows the toast again, and a second press right after it finishes the screen.
        pressBack(home);
        assertEquals("Press Back Again to exit", TestSupport.lastToast());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        pressBack(home);
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeGetsItsFixWithoutStorageGrantsOrOnGrantAtThePromptAndAsksForUpdatesWithoutOne() throws Exception {
        // Android 13 and later never grant the external storage permissions; the user grants the rest.
        List<String> storage = Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Grants every permission the manifest requests except the two storage ones, so the screen
        // must work without them.
        for (String permission : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            if (!storage.contains(permission)) {
                shadowOf((Application) app).grantPermissions(permission);
            }
        }
        Intent login = TestSupport.logIn("food", "Food@1234");
        LocationManager gps = app.getSystemService(LocationManager.class);
        TestSupport.start(login);
        // With no fix yet, the home screen registers for location updates.
        assertFalse("no location updates asked", shadowOf(gps).getLocationUpdateListeners().isEmpty());

        // Once a fix exists and the stored latitude is cleared, a new home screen stores the fix's
        // latitude, 17.6868.
        BusEventScreensTest.giveFix();
        Preferences.getIns().setLatitude("");
        TestSupport.start(login);
        assertEquals("17.6868", Preferences.getIns().getLatitute());

        // With location denied, home asks for coarse and then fine, the order checked here;
        // granting them and reporting the result makes it store the fix.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        shadowOf((Application) app).denyPermissions(location);
        Preferences.getIns().setLatitude("");
        HomeActivity home = TestSupport.start(login);
        ShadowActivity.PermissionsRequest prompt = shadowOf(home).getLastRequestedPermission();
        assertEquals(Arrays.asList(location[1], location[0]), Arrays.asList(prompt.requestedPermissions));
        shadowOf((Application) app).grantPermissions(location);
        home.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("17.6868", Preferences.getIns().getLatitute());
    }

    @Test
    public void requestForMoreFoodAsksForUpdatesWithoutAFixAndOnAndroid9ItAndHomeGetTheirFix() throws Exception {
        shadowOf((Application) app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent login = TestSupport.logIn("food", "Food@1234");
        HomeActivity home = TestSupport.start(login);
        pick(openList(views(home).edtCompartmentFood).findViewById(R.id.list_selection), "Compartment A-2");
        Intent request = assertOpens(home, views(home).cvRequestforMoreFood, RequestForMoreFoodActivity.class);
        LocationManager gps = app.getSystemService(LocationManager.class);
        // Listeners are counted before the request screen starts, so its own registration shows as
        // an increase.
        int asked = shadowOf(gps).getLocationUpdateListeners().size();
        TestSupport.start(request);
        assertTrue("no location updates asked", shadowOf(gps).getLocationUpdateListeners().size() > asked);

        BusEventScreensTest.giveFix();
        Preferences.getIns().setLatitude("");
        // SDK_INT is set to 28 so both screens run on Android 9; the finally block sets it back to
        // 35 so the forced level does not outlive this test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            TestSupport.start(request);
            assertEquals("17.6868", Preferences.getIns().getLatitute());
            Preferences.getIns().setLatitude("");
            TestSupport.start(login);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Home started on Android 9 also stored the fix; this is checked after the level is
        // restored.
        assertEquals("17.6868", Preferences.getIns().getLatitute());
    }

    @Test
    public void parkingSubmitWithAnUnreadableReplyAsksToRetryAndAfterTheSessionEndsReturnsToLogin() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("parking", "Park@1234"));
        ActivityHomeBinding v = views(home);
        pick(openList(v.edtParkingArea).findViewById(R.id.list_selection), "Parking Stretch South");
        TestSupport.waitUntil(() -> v.nodatafound.getVisibility() == View.VISIBLE);
        v.rbWaterAvailabilityParkingYes.performClick();
        v.rbLightingYes.performClick();
        v.rbSignBoardYes.performClick();
        v.etTotalNoofParkingSlotsAvailable.setText("50");
        // The retry is checked first with a valid token; assertBackToLogin then reuses the same
        // filled form with a wrong one.
        assertRetryAsked(v.btnSubmitParking, "3002");
        assertBackToLogin(home, v.btnSubmitParking);
    }

    @Test
    public void foodSubmitsWithAnUnreadableReplyAskToRetryAndAfterTheSessionEndsReturnToLogin() {
        HomeActivity home = TestSupport.start(TestSupport.logIn("food", "Food@1234"));
        ActivityHomeBinding v = views(home);
        pick(openList(v.edtCompartmentFood).findViewById(R.id.list_selection), "Compartment A-2");
        TestSupport.waitUntil(() -> v.tvReceivedFoodParcels.length() > 0);
        v.edtNoofReceivedFoodParcels.setText("150");
        v.edtDistributedFoodParcels.setText("120");
        assertRetryAsked(v.btnSubmitFood, "4021");

        RequestForMoreFoodActivity more = TestSupport.start(assertOpens(home, v.cvRequestforMoreFood, RequestForMoreFoodActivity.class));
        ActivityRequestForMoreFoodBinding form = ActivityRequestForMoreFoodBinding.bind(((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0));
        form.edtNoofRequiredParcels.setText("60");
        assertRetryAsked(form.btnSubmit, "4023");
        assertBackToLogin(more, form.btnSubmit);
        // Logging in again restores the role and session cleared by the previous return to login,
        // so the home screen's food submit can be refused afresh.
        TestSupport.logIn("food", "Food@1234");
        assertBackToLogin(home, v.btnSubmitFood);
    }

    /** Taps submit; the stand-in accepts it, but its reply cannot be decrypted: the app asks to retry. */
    private void assertRetryAsked(View submit, String type) {
        // Submission and toast counts are taken before the tap, so earlier submits or toasts
        // cannot meet the waits' conditions.
        int accepted = TestSupport.backend().submitted(type).size();
        int toasts = ShadowToast.shownToastCount();
        TestSupport.tapWithUndecryptableReply(submit, () -> TestSupport.backend().submitted(type).size() > accepted);
        TestSupport.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(app.getString(R.string.please_retry), TestSupport.lastToast());
    }

    /** With an access token the stand-in never issued, the submit is refused and the screen returns to login. */
    private static void assertBackToLogin(Activity screen, View submit) {
        Preferences.getIns().setAccessToken("wrong");
        submit.performClick();
        TestSupport.waitUntil(() -> {
            Intent next;
            // Takes every intent the screen has started so far, since other screens may come
            // before login; the wait succeeds only on a login intent that has
            // FLAG_ACTIVITY_CLEAR_TASK.
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                    return (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
                }
            }
            return false;
        });
        // A refused session also clears the stored role.
        assertEquals("", Preferences.getIns().getRole());
    }

    private static ActivityHomeBinding views(Activity home) {
        // Binds to the root view with id main, so every field of ActivityHomeBinding can be read
        // from a started screen.
        return ActivityHomeBinding.bind(home.findViewById(R.id.main));
    }

    /** Exactly the given rows of the role's branch show; the other roles' rows stay hidden. */
    private static void assertRows(ActivityHomeBinding v, View... shown) {
        List<View> visible = Arrays.asList(shown);
        // Lists all eleven role rows; each must be VISIBLE if passed in and GONE otherwise, so a
        // row shown by mistake fails as well.
        for (View row : new View[]{v.cardStage1, v.cardStage2, v.cardStage3, v.llRow1, v.llRow2, v.llRow3, v.llRow4,
                v.llRow5, v.llRow6, v.llRow7, v.llRow8}) {
            assertEquals(visible.contains(row) ? View.VISIBLE : View.GONE, row.getVisibility());
        }
    }

    private static Intent assertOpens(Activity from, View card, Class<? extends Activity> screen) {
        card.performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once; the intent is returned for its extras or to be started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void assertToastOnSubmit(View button, String message) {
        button.performClick();
        // Idling the main looper runs posted work, so the toast has appeared before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(message, TestSupport.lastToast());
    }

    /** Waits until the screen's list has come back, then taps the field that opens the list dialog. */
    private static Dialog openList(View field) {
        // Waits until no dialog is showing, such as a progress dialog while the list loads, so the
        // latest dialog after the tap is the list.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void pick(ListView rows, String shown) {
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built from the adapter and matched on its whole text, which ends in a
            // newline; the click goes through performItemClick so the list's item listener runs.
            View row = adapter.getView(i, null, rows);
            if (TestSupport.allText(row).equals(shown + "\n")) {
                rows.performItemClick(row, i, adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // If no row matches, the test fails and names the text it looked for.
        throw new AssertionError("no row " + shown);
    }

    /** Waits for the submit's reply dialog, taps OK and returns its message. */
    private static String answerOk() {
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        String text = message(reply);
        // OK is tapped and the looper idled, so the dialog's follow-up, such as starting a new
        // home screen, runs before the caller goes on.
        reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    private static void pressBack(Activity screen) {
        // Sends a full press, down then up, and idles so any posted toast or finish runs before
        // the caller checks.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
