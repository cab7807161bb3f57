/*
 * Holds typed references to the views of the activity_home layout, so callers can reach them
 * without calling findViewById themselves. Either inflate overload builds the view tree from
 * R.layout.activity_home and hands its root to bind. bind can also be called on a tree inflated
 * elsewhere. bind looks up every required id under that root and stops at the first one it cannot
 * find, throwing a NullPointerException that names the id; otherwise it passes every found view to
 * the private constructor, which stores them in public final fields. The root must be a
 * ConstraintLayout: getRoot returns it, and the main field refers to the same object.
 */
package com.garnotra.yogaemsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garnotra.yogaemsapp.R;

/**
 * Implements ViewBinding so getRoot can be used wherever a generic binding is expected. The
 * constructor is private, so instances come only from bind, directly or through inflate, and bind
 * throws before construction if any view is missing. Once an instance exists, every field below is
 * therefore non-null. Fields and lookups both follow the case-sensitive ASCII order of the field
 * names, which is why TotalNoOfActiveVehicles comes before btnReportParking and tvStageHeader1
 * comes before tvUserName.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * The root view passed to bind, cast to ConstraintLayout. It is private and exposed only
     * through getRoot, and it is the very same object as the public main field, so changes made
     * through either reach one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound in bind from R.id.TotalNoOfActiveVehicles. The field name matches that id exactly,
     * including the leading capital that sets it apart from every other field here.
     */
    @NonNull
    public final TextView TotalNoOfActiveVehicles;

    /**
     * Looked up right after TotalNoOfActiveVehicles. Like every field, it only holds the widget:
     * this class never sets its text.
     */
    @NonNull
    public final TextView TotalNoOfInTransitVehicles;

    /**
     * First of the MaterialButton fields. bind assigns found views through a generic lookup, so if
     * the view under R.id.btnReportParking is not a MaterialButton the assignment fails with
     * ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final MaterialButton btnReportParking;

    /**
     * No click listener is attached by this class; callers that need one must set it on the button
     * held here.
     */
    @NonNull
    public final MaterialButton btnSubmitFood;

    @NonNull
    public final MaterialButton btnSubmitParking;

    @NonNull
    public final MaterialButton btnSubmitWater;

    /**
     * Bound from R.id.card_stage1. The id uses underscores while the field is camel case, so
     * searching the layout for cardStage1 will not find it.
     */
    @NonNull
    public final MaterialCardView cardStage1;

    /**
     * Same naming shift as cardStage1, from R.id.card_stage2.
     */
    @NonNull
    public final MaterialCardView cardStage2;

    /**
     * Same naming shift, from R.id.card_stage3. It is the last of the underscore card ids.
     */
    @NonNull
    public final MaterialCardView cardStage3;

    /**
     * First of the cards whose field and id names match exactly. Each cv field is a
     * MaterialCardView found among the root's descendants, not necessarily a direct child of it.
     */
    @NonNull
    public final MaterialCardView cvAddedParticipants;

    @NonNull
    public final MaterialCardView cvBusStartedEvent;

    @NonNull
    public final MaterialCardView cvCheckList;

    @NonNull
    public final MaterialCardView cvCompartmentEvent;

    @NonNull
    public final MaterialCardView cvCompartmentGPS;

    @NonNull
    public final MaterialCardView cvDestinationPoint;

    @NonNull
    public final MaterialCardView cvParticipants;

    @NonNull
    public final MaterialCardView cvPreparedness;

    @NonNull
    public final MaterialCardView cvReachedCompartment;

    @NonNull
    public final MaterialCardView cvReportIssue;

    @NonNull
    public final MaterialCardView cvReportIssueFood;

    @NonNull
    public final MaterialCardView cvReportIssueWater;

    @NonNull
    public final MaterialCardView cvRequestforMoreFood;

    @NonNull
    public final MaterialCardView cvRequestforMoreWater;

    /**
     * Last MaterialCardView in lookup order. Every card must exist in the layout, or bind throws
     * before any field is set.
     */
    @NonNull
    public final MaterialCardView cvReturnJourney;

    /**
     * First of the EditText fields. The binding only holds the widget, so reading, parsing or
     * validating its text is left to callers, and nothing here stops an input from being empty.
     */
    @NonNull
    public final EditText edtAllotedFoodParcels;

    @NonNull
    public final EditText edtAllotedWaterInLtrs;

    @NonNull
    public final EditText edtCompartmentFood;

    @NonNull
    public final EditText edtCompartmentWater;

    @NonNull
    public final EditText edtDistributedFoodParcels;

    @NonNull
    public final EditText edtDistributedWaterInLtrs;

    @NonNull
    public final EditText edtNoofReceivedFoodParcels;

    @NonNull
    public final EditText edtNoofReceivedWaterInLtrs;

    @NonNull
    public final EditText edtParkingArea;

    /**
     * Uses the et prefix rather than edt. It is kept exactly as the layout spells it, and callers
     * must use that spelling.
     */
    @NonNull
    public final EditText etTotalNoofParkingSlots;

    @NonNull
    public final EditText etTotalNoofParkingSlotsAvailable;

    /**
     * The only ImageView held. bind looks it up after the parking EditTexts and before the layout
     * containers.
     */
    @NonNull
    public final ImageView ivCaptureImage;

    /**
     * LinearLayout found under the root. Like every other lookup, its absence makes bind throw.
     */
    @NonNull
    public final LinearLayout layoutLoginInfo;

    /**
     * The llRow fields are looked up in the order llRow1, llRow2, llRow3, llRow4, llRow45, llRow5,
     * llRow6, llRow60, llRow7, llRow8, following character order rather than numeric order. That
     * order decides which id gets reported when several are missing.
     */
    @NonNull
    public final LinearLayout llRow1;

    @NonNull
    public final LinearLayout llRow2;

    @NonNull
    public final LinearLayout llRow3;

    @NonNull
    public final LinearLayout llRow4;

    @NonNull
    public final LinearLayout llRow45;

    @NonNull
    public final LinearLayout llRow5;

    @NonNull
    public final LinearLayout llRow6;

    @NonNull
    public final LinearLayout llRow60;

    @NonNull
    public final LinearLayout llRow7;

    @NonNull
    public final LinearLayout llRow8;

    /**
     * Typed as ScrollView, not LinearLayout. bind casts whatever R.id.llaccept finds to
     * ScrollView.
     */
    @NonNull
    public final ScrollView llaccept;

    /**
     * Not looked up by id. bind casts the root view itself to ConstraintLayout and stores it here,
     * so main and getRoot() return the same object, and main cannot be the view bind reports as
     * missing.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * LinearLayout looked up right after main is set from the root.
     */
    @NonNull
    public final LinearLayout nodatafound;

    @NonNull
    public final TextView notificationNoData;

    /**
     * The radio buttons and their groups are separate fields, each found by its own id. bind does
     * not check that a button sits inside the matching group.
     */
    @NonNull
    public final RadioButton rbLightingNo;

    @NonNull
    public final RadioButton rbLightingYes;

    @NonNull
    public final RadioButton rbSignBoardNo;

    @NonNull
    public final RadioButton rbSignBoardYes;

    @NonNull
    public final RadioButton rbWaterAvailabilityParkingNo;

    @NonNull
    public final RadioButton rbWaterAvailabilityParkingYes;

    /**
     * RadioGroup looked up only after all six RadioButtons, following field order rather than the
     * view hierarchy.
     */
    @NonNull
    public final RadioGroup rgLighting;

    @NonNull
    public final RadioGroup rgSignBoard;

    @NonNull
    public final RadioGroup rgWaterAvailabilityParking;

    /**
     * Only the RecyclerView itself is bound. No adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView rvAcceptList;

    /**
     * Only the table itself is bound; nothing inside it gets a field of its own.
     */
    @NonNull
    public final TableLayout tbBusDetails;

    @NonNull
    public final TableLayout tbMandalDetails;

    @NonNull
    public final TableLayout tbVenueDetails;

    /**
     * First of the tv-prefixed TextViews, which make up the rest of the fields and the rest of the
     * lookups in bind.
     */
    @NonNull
    public final TextView tvAllotedFoodParcels;

    @NonNull
    public final TextView tvAllotedVenue;

    @NonNull
    public final TextView tvAllotedWaterParcels;

    @NonNull
    public final TextView tvBusAllotedVillageWard;

    @NonNull
    public final TextView tvBusAllotedmandalmunucipality;

    @NonNull
    public final TextView tvBusCapacity;

    @NonNull
    public final TextView tvBusLiaisonOfficerMobileNo;

    @NonNull
    public final TextView tvBusLiaisonOfficerName;

    @NonNull
    public final TextView tvBusNumber;

    @NonNull
    public final TextView tvBusReachingTime;

    @NonNull
    public final TextView tvBusStartingTime;

    @NonNull
    public final TextView tvDistributedFoodParcels;

    @NonNull
    public final TextView tvDistributedWaterParcels;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvDriverNumber;

    /**
     * Bound from R.id.tvMandalMunicipalityliaisonofficermobileNo_. The field drops the trailing
     * underscore, but the layout id must keep it for bind to find the view.
     */
    @NonNull
    public final TextView tvMandalMunicipalityliaisonofficermobileNo;

    @NonNull
    public final TextView tvMandalMunicipalityliaisonofficername;

    @NonNull
    public final TextView tvNoofParticipants;

    @NonNull
    public final TextView tvParkingPlaceAlloted;

    @NonNull
    public final TextView tvParkingPlaceLiaisonOfficerNo;

    @NonNull
    public final TextView tvParkingPlaceLiaisonofficerName;

    @NonNull
    public final TextView tvReceivedFoodParcels;

    @NonNull
    public final TextView tvReceivedWaterParcels;

    /**
     * Bound from R.id.tv_stage_header1, another underscore id mapped to a camel-case field.
     */
    @NonNull
    public final TextView tvStageHeader1;

    @NonNull
    public final TextView tvStageHeader2;

    @NonNull
    public final TextView tvStageHeader3;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVenueLiaisonOfficerName;

    /**
     * Last field, and the target of the last lookup in bind. Its absence is the final way bind can
     * still throw.
     */
    @NonNull
    public final TextView tvVenueLiaisonOfficermobileNo;

    /**
     * Private, so the only caller is bind. It stores each reference without checks of its own and
     * relies on bind having already rejected null views. Parameter order must match the argument
     * order in bind exactly; because many parameters share a type, a swap between two TextViews
     * would still compile and bind the wrong views.
     */
    private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView TotalNoOfActiveVehicles, @NonNull TextView TotalNoOfInTransitVehicles,
            @NonNull MaterialButton btnReportParking, @NonNull MaterialButton btnSubmitFood,
            @NonNull MaterialButton btnSubmitParking, @NonNull MaterialButton btnSubmitWater,
            @NonNull MaterialCardView cardStage1, @NonNull MaterialCardView cardStage2,
            @NonNull MaterialCardView cardStage3, @NonNull MaterialCardView cvAddedParticipants,
            @NonNull MaterialCardView cvBusStartedEvent, @NonNull MaterialCardView cvCheckList,
            @NonNull MaterialCardView cvCompartmentEvent, @NonNull MaterialCardView cvCompartmentGPS,
            @NonNull MaterialCardView cvDestinationPoint, @NonNull MaterialCardView cvParticipants,
            @NonNull MaterialCardView cvPreparedness, @NonNull MaterialCardView cvReachedCompartment,
            @NonNull MaterialCardView cvReportIssue, @NonNull MaterialCardView cvReportIssueFood,
            @NonNull MaterialCardView cvReportIssueWater, @NonNull MaterialCardView cvRequestforMoreFood,
            @NonNull MaterialCardView cvRequestforMoreWater, @NonNull MaterialCardView cvReturnJourney,
            @NonNull EditText edtAllotedFoodParcels, @NonNull EditText edtAllotedWaterInLtrs,
            @NonNull EditText edtCompartmentFood, @NonNull EditText edtCompartmentWater,
            @NonNull EditText edtDistributedFoodParcels, @NonNull EditText edtDistributedWaterInLtrs,
            @NonNull EditText edtNoofReceivedFoodParcels, @NonNull EditText edtNoofReceivedWaterInLtrs,
            @NonNull EditText edtParkingArea, @NonNull EditText etTotalNoofParkingSlots,
            @NonNull EditText etTotalNoofParkingSlotsAvailable, @NonNull ImageView ivCaptureImage,
            @NonNull LinearLayout layoutLoginInfo, @NonNull LinearLayout llRow1,
            @NonNull LinearLayout llRow2, @NonNull LinearLayout llRow3, @NonNull LinearLayout llRow4,
            @NonNull LinearLayout llRow45, @NonNull LinearLayout llRow5, @NonNull LinearLayout llRow6,
            @NonNull LinearLayout llRow60, @NonNull LinearLayout llRow7, @NonNull LinearLayout llRow8,
            @NonNull ScrollView llaccept, @NonNull ConstraintLayout main,
            @NonNull LinearLayout nodatafound, @NonNull TextView notificationNoData,
            @NonNull RadioButton rbLightingNo, @NonNull RadioButton rbLightingYes,
            @NonNull RadioButton rbSignBoardNo, @NonNull RadioButton rbSignBoardYes,
            @NonNull RadioButton rbWaterAvailabilityParkingNo,
            @NonNull RadioButton rbWaterAvailabilityParkingYes, @NonNull RadioGroup rgLighting,
            @NonNull RadioGroup rgSignBoard, @NonNull RadioGroup rgWaterAvailabilityParking,
            @NonNull RecyclerView rvAcceptList, @NonNull TableLayout tbBusDetails,
            @NonNull TableLayout tbMandalDetails, @NonNull TableLayout tbVenueDetails,
            @NonNull TextView tvAllotedFoodParcels, @NonNull TextView tvAllotedVenue,
            @NonNull TextView tvAllotedWaterParcels, @NonNull TextView tvBusAllotedVillageWard,
            @NonNull TextView tvBusAllotedmandalmunucipality, @NonNull TextView tvBusCapacity,
            @NonNull TextView tvBusLiaisonOfficerMobileNo, @NonNull TextView tvBusLiaisonOfficerName,
            @NonNull TextView tvBusNumber, @NonNull TextView tvBusReachingTime,
            @NonNull TextView tvBusStartingTime, @NonNull TextView tvDistributedFoodParcels,
            @NonNull TextView tvDistributedWaterParcels, @NonNull TextView tvDriverName,
            @NonNull TextView tvDriverNumber,
            @NonNull TextView tvMandalMunicipalityliaisonofficermobileNo,
            @NonNull TextView tvMandalMunicipalityliaisonofficername,
            @NonNull TextView tvNoofParticipants, @NonNull TextView tvParkingPlaceAlloted,
            @NonNull TextView tvParkingPlaceLiaisonOfficerNo,
            @NonNull TextView tvParkingPlaceLiaisonofficerName,
            @NonNull TextView tvReceivedFoodParcels, @NonNull TextView tvReceivedWaterParcels,
            @NonNull TextView tvStageHeader1, @NonNull TextView tvStageHeader2,
            @NonNull TextView tvStageHeader3, @NonNull TextView tvUserName,
            @NonNull TextView tvVenueLiaisonOfficerName,
            @NonNull TextView tvVenueLiaisonOfficermobileNo) {
        // Assignments only: no listeners, text or visibility are touched, so the views keep
        // whatever state the layout gave them.
        this.rootView = rootView;
        this.TotalNoOfActiveVehicles = TotalNoOfActiveVehicles;
        this.TotalNoOfInTransitVehicles = TotalNoOfInTransitVehicles;
        this.btnReportParking = btnReportParking;
        this.btnSubmitFood = btnSubmitFood;
        this.btnSubmitParking = btnSubmitParking;
        this.btnSubmitWater = btnSubmitWater;
        this.cardStage1 = cardStage1;
        this.cardStage2 = cardStage2;
        this.cardStage3 = cardStage3;
        this.cvAddedParticipants = cvAddedParticipants;
        this.cvBusStartedEvent = cvBusStartedEvent;
        this.cvCheckList = cvCheckList;
        this.cvCompartmentEvent = cvCompartmentEvent;
        this.cvCompartmentGPS = cvCompartmentGPS;
        this.cvDestinationPoint = cvDestinationPoint;
        this.cvParticipants = cvParticipants;
        this.cvPreparedness = cvPreparedness;
        this.cvReachedCompartment = cvReachedCompartment;
        this.cvReportIssue = cvReportIssue;
        this.cvReportIssueFood = cvReportIssueFood;
        this.cvReportIssueWater = cvReportIssueWater;
        this.cvRequestforMoreFood = cvRequestforMoreFood;
        this.cvRequestforMoreWater = cvRequestforMoreWater;
        this.cvReturnJourney = cvReturnJourney;
        this.edtAllotedFoodParcels = edtAllotedFoodParcels;
        this.edtAllotedWaterInLtrs = edtAllotedWaterInLtrs;
        this.edtCompartmentFood = edtCompartmentFood;
        this.edtCompartmentWater = edtCompartmentWater;
        this.edtDistributedFoodParcels = edtDistributedFoodParcels;
        this.edtDistributedWaterInLtrs = edtDistributedWaterInLtrs;
        this.edtNoofReceivedFoodParcels = edtNoofReceivedFoodParcels;
        this.edtNoofReceivedWaterInLtrs = edtNoofReceivedWaterInLtrs;
        this.edtParkingArea = edtParkingArea;
        this.etTotalNoofParkingSlots = etTotalNoofParkingSlots;
        this.etTotalNoofParkingSlotsAvailable = etTotalNoofParkingSlotsAvailable;
        this.ivCaptureImage = ivCaptureImage;
        this.layoutLoginInfo = layoutLoginInfo;
        this.llRow1 = llRow1;
        this.llRow2 = llRow2;
        this.llRow3 = llRow3;
        this.llRow4 = llRow4;
        this.llRow45 = llRow45;
        this.llRow5 = llRow5;
        this.llRow6 = llRow6;
        this.llRow60 = llRow60;
        this.llRow7 = llRow7;
        this.llRow8 = llRow8;
        this.llaccept = llaccept;
        // Receives the same object that was stored in rootView above.
        this.main = main;
        this.nodatafound = nodatafound;
        this.notificationNoData = notificationNoData;
        this.rbLightingNo = rbLightingNo;
        this.rbLightingYes = rbLightingYes;
        this.rbSignBoardNo = rbSignBoardNo;
        this.rbSignBoardYes = rbSignBoardYes;
        this.rbWaterAvailabilityParkingNo = rbWaterAvailabilityParkingNo;
        this.rbWaterAvailabilityParkingYes = rbWaterAvailabilityParkingYes;
        this.rgLighting = rgLighting;
        this.rgSignBoard = rgSignBoard;
        this.rgWaterAvailabilityParking = rgWaterAvailabilityParking;
        this.rvAcceptList = rvAcceptList;
        this.tbBusDetails = tbBusDetails;
        this.tbMandalDetails = tbMandalDetails;
        this.tbVenueDetails = tbVenueDetails;
        this.tvAllotedFoodParcels = tvAllotedFoodParcels;
        this.tvAllotedVenue = tvAllotedVenue;
        this.tvAllotedWaterParcels = tvAllotedWaterParcels;
        this.tvBusAllotedVillageWard = tvBusAllotedVillageWard;
        this.tvBusAllotedmandalmunucipality = tvBusAllotedmandalmunucipality;
        this.tvBusCapacity = tvBusCapacity;
        this.tvBusLiaisonOfficerMobileNo = tvBusLiaisonOfficerMobileNo;
        this.tvBusLiaisonOfficerName = tvBusLiaisonOfficerName;
        this.tvBusNumber = tvBusNumber;
        this.tvBusReachingTime = tvBusReachingTime;
        this.tvBusStartingTime = tvBusStartingTime;
        this.tvDistributedFoodParcels = tvDistributedFoodParcels;
        this.tvDistributedWaterParcels = tvDistributedWaterParcels;
        this.tvDriverName = tvDriverName;
        this.tvDriverNumber = tvDriverNumber;
        this.tvMandalMunicipalityliaisonofficermobileNo = tvMandalMunicipalityliaisonofficermobileNo;
        this.tvMandalMunicipalityliaisonofficername = tvMandalMunicipalityliaisonofficername;
        this.tvNoofParticipants = tvNoofParticipants;
        this.tvParkingPlaceAlloted = tvParkingPlaceAlloted;
        this.tvParkingPlaceLiaisonOfficerNo = tvParkingPlaceLiaisonOfficerNo;
        this.tvParkingPlaceLiaisonofficerName = tvParkingPlaceLiaisonofficerName;
        this.tvReceivedFoodParcels = tvReceivedFoodParcels;
        this.tvReceivedWaterParcels = tvReceivedWaterParcels;
        this.tvStageHeader1 = tvStageHeader1;
        this.tvStageHeader2 = tvStageHeader2;
        this.tvStageHeader3 = tvStageHeader3;
        this.tvUserName = tvUserName;
        this.tvVenueLiaisonOfficerName = tvVenueLiaisonOfficerName;
        this.tvVenueLiaisonOfficermobileNo = tvVenueLiaisonOfficermobileNo;
    }

    /**
     * Returns the stored root to meet the ViewBinding contract. It is the same object as main and
     * is non-null for any instance, since bind throws rather than construct with a missing view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the parent is never dereferenced.
     * With no parent, the inflated root gets no layout params from a parent, and whoever adds it
     * later supplies them.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_home, attaches the result if asked, then binds. A missing
     * required view surfaces here as the NullPointerException thrown by bind.
     */
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent to build layout
        // params for the root while still returning the inflated root itself. With true, the
        // inflater would return parent instead, and bind would be handed the wrong view.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. The view is added before bind runs, so a bind failure leaves the new view
        // already attached to parent.
        if (attachToParent) {
            // addView keeps the layout params the inflater built from parent in the previous step.
            parent.addView(root);
        }
        // bind receives the inflated root rather than parent, so its ConstraintLayout cast applies
        // to the layout's top element.
        return bind(root);
    }

    /**
     * Works on any view tree inflated from R.layout.activity_home, not only one made by inflate.
     * rootView must be that layout's top element and a ConstraintLayout, or the cast below throws
     * ClassCastException. Views are searched among rootView's descendants, so the root itself
     * never matches one of the ids.
     */
    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing breaks out with its id.
        int id;
        // The labeled block exits normally only through the return at its end. Every break leaves
        // id holding the id that failed, because each id is assigned just before its own lookup.
        // Lookups follow field order: with both llRow3 and tvBusNumber absent, llRow3 is checked
        // first and is the only one reported.
        missingId: {
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view of another type under this id throws ClassCastException, not the
            // missing-view error.
            id = R.id.TotalNoOfActiveVehicles;
            TextView TotalNoOfActiveVehicles = ViewBindings.findChildViewById(rootView, id);
            if (TotalNoOfActiveVehicles == null) {
                break missingId;
            }

            id = R.id.TotalNoOfInTransitVehicles;
            TextView TotalNoOfInTransitVehicles = ViewBindings.findChildViewById(rootView, id);
            if (TotalNoOfInTransitVehicles == null) {
                break missingId;
            }

            id = R.id.btnReportParking;
            MaterialButton btnReportParking = ViewBindings.findChildViewById(rootView, id);
            if (btnReportParking == null) {
                break missingId;
            }

            id = R.id.btnSubmitFood;
            MaterialButton btnSubmitFood = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitFood == null) {
                break missingId;
            }

            id = R.id.btnSubmitParking;
            MaterialButton btnSubmitParking = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitParking == null) {
                break missingId;
            }

            id = R.id.btnSubmitWater;
            MaterialButton btnSubmitWater = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitWater == null) {
                break missingId;
            }

            // The id spelling differs from the local name: card_stage1 is looked up and stored as
            // cardStage1.
            id = R.id.card_stage1;
            MaterialCardView cardStage1 = ViewBindings.findChildViewById(rootView, id);
            if (cardStage1 == null) {
                break missingId;
            }

            id = R.id.card_stage2;
            MaterialCardView cardStage2 = ViewBindings.findChildViewById(rootView, id);
            if (cardStage2 == null) {
                break missingId;
            }

            id = R.id.card_stage3;
            MaterialCardView cardStage3 = ViewBindings.findChildViewById(rootView, id);
            if (cardStage3 == null) {
                break missingId;
            }

            // From here the card ids match their local names exactly, through cvReturnJourney.
            id = R.id.cvAddedParticipants;
            MaterialCardView cvAddedParticipants = ViewBindings.findChildViewById(rootView, id);
            if (cvAddedParticipants == null) {
                break missingId;
            }

            id = R.id.cvBusStartedEvent;
            MaterialCardView cvBusStartedEvent = ViewBindings.findChildViewById(rootView, id);
            if (cvBusStartedEvent == null) {
                break missingId;
            }

            id = R.id.cvCheckList;
            MaterialCardView cvCheckList = ViewBindings.findChildViewById(rootView, id);
            if (cvCheckList == null) {
                break missingId;
            }

            id = R.id.cvCompartmentEvent;
            MaterialCardView cvCompartmentEvent = ViewBindings.findChildViewById(rootView, id);
            if (cvCompartmentEvent == null) {
                break missingId;
            }

            id = R.id.cvCompartmentGPS;
            MaterialCardView cvCompartmentGPS = ViewBindings.findChildViewById(rootView, id);
            if (cvCompartmentGPS == null) {
                break missingId;
            }

            id = R.id.cvDestinationPoint;
            MaterialCardView cvDestinationPoint = ViewBindings.findChildViewById(rootView, id);
            if (cvDestinationPoint == null) {
                break missingId;
            }

            id = R.id.cvParticipants;
            MaterialCardView cvParticipants = ViewBindings.findChildViewById(rootView, id);
            if (cvParticipants == null) {
                break missingId;
            }

            id = R.id.cvPreparedness;
            MaterialCardView cvPreparedness = ViewBindings.findChildViewById(rootView, id);
            if (cvPreparedness == null) {
                break missingId;
            }

            id = R.id.cvReachedCompartment;
            MaterialCardView cvReachedCompartment = ViewBindings.findChildViewById(rootView, id);
            if (cvReachedCompartment == null) {
                break missingId;
            }

            id = R.id.cvReportIssue;
            MaterialCardView cvReportIssue = ViewBindings.findChildViewById(rootView, id);
            if (cvReportIssue == null) {
                break missingId;
            }

            id = R.id.cvReportIssueFood;
            MaterialCardView cvReportIssueFood = ViewBindings.findChildViewById(rootView, id);
            if (cvReportIssueFood == null) {
                break missingId;
            }

            id = R.id.cvReportIssueWater;
            MaterialCardView cvReportIssueWater = ViewBindings.findChildViewById(rootView, id);
            if (cvReportIssueWater == null) {
                break missingId;
            }

            id = R.id.cvRequestforMoreFood;
            MaterialCardView cvRequestforMoreFood = ViewBindings.findChildViewById(rootView, id);
            if (cvRequestforMoreFood == null) {
                break missingId;
            }

            id = R.id.cvRequestforMoreWater;
            MaterialCardView cvRequestforMoreWater = ViewBindings.findChildViewById(rootView, id);
            if (cvRequestforMoreWater == null) {
                break missingId;
            }

            id = R.id.cvReturnJourney;
            MaterialCardView cvReturnJourney = ViewBindings.findChildViewById(rootView, id);
            if (cvReturnJourney == null) {
                break missingId;
            }

            // EditText lookups run from here through etTotalNoofParkingSlotsAvailable. An EditText
            // whose text is empty is still found; only a missing view stops bind.
            id = R.id.edtAllotedFoodParcels;
            EditText edtAllotedFoodParcels = ViewBindings.findChildViewById(rootView, id);
            if (edtAllotedFoodParcels == null) {
                break missingId;
            }

            id = R.id.edtAllotedWaterInLtrs;
            EditText edtAllotedWaterInLtrs = ViewBindings.findChildViewById(rootView, id);
            if (edtAllotedWaterInLtrs == null) {
                break missingId;
            }

            id = R.id.edtCompartmentFood;
            EditText edtCompartmentFood = ViewBindings.findChildViewById(rootView, id);
            if (edtCompartmentFood == null) {
                break missingId;
            }

            id = R.id.edtCompartmentWater;
            EditText edtCompartmentWater = ViewBindings.findChildViewById(rootView, id);
            if (edtCompartmentWater == null) {
                break missingId;
            }

            id = R.id.edtDistributedFoodParcels;
            EditText edtDistributedFoodParcels = ViewBindings.findChildViewById(rootView, id);
            if (edtDistributedFoodParcels == null) {
                break missingId;
            }

            id = R.id.edtDistributedWaterInLtrs;
            EditText edtDistributedWaterInLtrs = ViewBindings.findChildViewById(rootView, id);
            if (edtDistributedWaterInLtrs == null) {
                break missingId;
            }

            id = R.id.edtNoofReceivedFoodParcels;
            EditText edtNoofReceivedFoodParcels = ViewBindings.findChildViewById(rootView, id);
            if (edtNoofReceivedFoodParcels == null) {
                break missingId;
            }

            id = R.id.edtNoofReceivedWaterInLtrs;
            EditText edtNoofReceivedWaterInLtrs = ViewBindings.findChildViewById(rootView, id);
            if (edtNoofReceivedWaterInLtrs == null) {
                break missingId;
            }

            id = R.id.edtParkingArea;
            EditText edtParkingArea = ViewBindings.findChildViewById(rootView, id);
            if (edtParkingArea == null) {
                break missingId;
            }

            id = R.id.etTotalNoofParkingSlots;
            EditText etTotalNoofParkingSlots = ViewBindings.findChildViewById(rootView, id);
            if (etTotalNoofParkingSlots == null) {
                break missingId;
            }

            id = R.id.etTotalNoofParkingSlotsAvailable;
            EditText etTotalNoofParkingSlotsAvailable = ViewBindings.findChildViewById(rootView, id);
            if (etTotalNoofParkingSlotsAvailable == null) {
                break missingId;
            }

            id = R.id.ivCaptureImage;
            ImageView ivCaptureImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCaptureImage == null) {
                break missingId;
            }

            id = R.id.layoutLoginInfo;
            LinearLayout layoutLoginInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoginInfo == null) {
                break missingId;
            }

            // Each llRow lookup is independent, so a row nested inside another is still found, as
            // long as it is anywhere under the root.
            id = R.id.llRow1;
            LinearLayout llRow1 = ViewBindings.findChildViewById(rootView, id);
            if (llRow1 == null) {
                break missingId;
            }

            id = R.id.llRow2;
            LinearLayout llRow2 = ViewBindings.findChildViewById(rootView, id);
            if (llRow2 == null) {
                break missingId;
            }

            id = R.id.llRow3;
            LinearLayout llRow3 = ViewBindings.findChildViewById(rootView, id);
            if (llRow3 == null) {
                break missingId;
            }

            id = R.id.llRow4;
            LinearLayout llRow4 = ViewBindings.findChildViewById(rootView, id);
            if (llRow4 == null) {
                break missingId;
            }

            id = R.id.llRow45;
            LinearLayout llRow45 = ViewBindings.findChildViewById(rootView, id);
            if (llRow45 == null) {
                break missingId;
            }

            id = R.id.llRow5;
            LinearLayout llRow5 = ViewBindings.findChildViewById(rootView, id);
            if (llRow5 == null) {
                break missingId;
            }

            id = R.id.llRow6;
            LinearLayout llRow6 = ViewBindings.findChildViewById(rootView, id);
            if (llRow6 == null) {
                break missingId;
            }

            id = R.id.llRow60;
            LinearLayout llRow60 = ViewBindings.findChildViewById(rootView, id);
            if (llRow60 == null) {
                break missingId;
            }

            id = R.id.llRow7;
            LinearLayout llRow7 = ViewBindings.findChildViewById(rootView, id);
            if (llRow7 == null) {
                break missingId;
            }

            id = R.id.llRow8;
            LinearLayout llRow8 = ViewBindings.findChildViewById(rootView, id);
            if (llRow8 == null) {
                break missingId;
            }

            // R.id.llaccept must resolve to a ScrollView; a LinearLayout with this id would fail
            // the cast.
            id = R.id.llaccept;
            ScrollView llaccept = ViewBindings.findChildViewById(rootView, id);
            if (llaccept == null) {
                break missingId;
            }

            // The root is cast directly rather than found by id, so this step never takes the
            // missing-view path. A root that is not a ConstraintLayout throws ClassCastException
            // here, after all earlier lookups have already passed.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.nodatafound;
            LinearLayout nodatafound = ViewBindings.findChildViewById(rootView, id);
            if (nodatafound == null) {
                break missingId;
            }

            id = R.id.notificationNoData;
            TextView notificationNoData = ViewBindings.findChildViewById(rootView, id);
            if (notificationNoData == null) {
                break missingId;
            }

            // Radio buttons are looked up before their groups, following field order rather than
            // the view hierarchy.
            id = R.id.rbLightingNo;
            RadioButton rbLightingNo = ViewBindings.findChildViewById(rootView, id);
            if (rbLightingNo == null) {
                break missingId;
            }

            id = R.id.rbLightingYes;
            RadioButton rbLightingYes = ViewBindings.findChildViewById(rootView, id);
            if (rbLightingYes == null) {
                break missingId;
            }

            id = R.id.rbSignBoardNo;
            RadioButton rbSignBoardNo = ViewBindings.findChildViewById(rootView, id);
            if (rbSignBoardNo == null) {
                break missingId;
            }

            id = R.id.rbSignBoardYes;
            RadioButton rbSignBoardYes = ViewBindings.findChildViewById(rootView, id);
            if (rbSignBoardYes == null) {
                break missingId;
            }

            id = R.id.rbWaterAvailabilityParkingNo;
            RadioButton rbWaterAvailabilityParkingNo = ViewBindings.findChildViewById(rootView, id);
            if (rbWaterAvailabilityParkingNo == null) {
                break missingId;
            }

            id = R.id.rbWaterAvailabilityParkingYes;
            RadioButton rbWaterAvailabilityParkingYes = ViewBindings.findChildViewById(rootView, id);
            if (rbWaterAvailabilityParkingYes == null) {
                break missingId;
            }

            id = R.id.rgLighting;
            RadioGroup rgLighting = ViewBindings.findChildViewById(rootView, id);
            if (rgLighting == null) {
                break missingId;
            }

            id = R.id.rgSignBoard;
            RadioGroup rgSignBoard = ViewBindings.findChildViewById(rootView, id);
            if (rgSignBoard == null) {
                break missingId;
            }

            id = R.id.rgWaterAvailabilityParking;
            RadioGroup rgWaterAvailabilityParking = ViewBindings.findChildViewById(rootView, id);
            if (rgWaterAvailabilityParking == null) {
                break missingId;
            }

            id = R.id.rvAcceptList;
            RecyclerView rvAcceptList = ViewBindings.findChildViewById(rootView, id);
            if (rvAcceptList == null) {
                break missingId;
            }

            // The three tables are looked up one after another, in the order bus, mandal, venue.
            id = R.id.tbBusDetails;
            TableLayout tbBusDetails = ViewBindings.findChildViewById(rootView, id);
            if (tbBusDetails == null) {
                break missingId;
            }

            id = R.id.tbMandalDetails;
            TableLayout tbMandalDetails = ViewBindings.findChildViewById(rootView, id);
            if (tbMandalDetails == null) {
                break missingId;
            }

            id = R.id.tbVenueDetails;
            TableLayout tbVenueDetails = ViewBindings.findChildViewById(rootView, id);
            if (tbVenueDetails == null) {
                break missingId;
            }

            // The TextView lookups from here to the end all follow field order, one id per field.
            id = R.id.tvAllotedFoodParcels;
            TextView tvAllotedFoodParcels = ViewBindings.findChildViewById(rootView, id);
            if (tvAllotedFoodParcels == null) {
                break missingId;
            }

            id = R.id.tvAllotedVenue;
            TextView tvAllotedVenue = ViewBindings.findChildViewById(rootView, id);
            if (tvAllotedVenue == null) {
                break missingId;
            }

            id = R.id.tvAllotedWaterParcels;
            TextView tvAllotedWaterParcels = ViewBindings.findChildViewById(rootView, id);
            if (tvAllotedWaterParcels == null) {
                break missingId;
            }

            id = R.id.tvBusAllotedVillageWard;
            TextView tvBusAllotedVillageWard = ViewBindings.findChildViewById(rootView, id);
            if (tvBusAllotedVillageWard == null) {
                break missingId;
            }

            id = R.id.tvBusAllotedmandalmunucipality;
            TextView tvBusAllotedmandalmunucipality = ViewBindings.findChildViewById(rootView, id);
            if (tvBusAllotedmandalmunucipality == null) {
                break missingId;
            }

            id = R.id.tvBusCapacity;
            TextView tvBusCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvBusCapacity == null) {
                break missingId;
            }

            id = R.id.tvBusLiaisonOfficerMobileNo;
            TextView tvBusLiaisonOfficerMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (tvBusLiaisonOfficerMobileNo == null) {
                break missingId;
            }

            id = R.id.tvBusLiaisonOfficerName;
            TextView tvBusLiaisonOfficerName = ViewBindings.findChildViewById(rootView, id);
            if (tvBusLiaisonOfficerName == null) {
                break missingId;
            }

            id = R.id.tvBusNumber;
            TextView tvBusNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBusNumber == null) {
                break missingId;
            }

            id = R.id.tvBusReachingTime;
            TextView tvBusReachingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBusReachingTime == null) {
                break missingId;
            }

            id = R.id.tvBusStartingTime;
            TextView tvBusStartingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBusStartingTime == null) {
                break missingId;
            }

            id = R.id.tvDistributedFoodParcels;
            TextView tvDistributedFoodParcels = ViewBindings.findChildViewById(rootView, id);
            if (tvDistributedFoodParcels == null) {
                break missingId;
            }

            id = R.id.tvDistributedWaterParcels;
            TextView tvDistributedWaterParcels = ViewBindings.findChildViewById(rootView, id);
            if (tvDistributedWaterParcels == null) {
                break missingId;
            }

            id = R.id.tvDriverName;
            TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tvDriverNumber;
            TextView tvDriverNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverNumber == null) {
                break missingId;
            }

            // This id carries a trailing underscore that the local and field names drop. Renaming
            // the layout id alone would make this lookup return null and bind throw.
            id = R.id.tvMandalMunicipalityliaisonofficermobileNo_;
            TextView tvMandalMunicipalityliaisonofficermobileNo = ViewBindings.findChildViewById(rootView, id);
            if (tvMandalMunicipalityliaisonofficermobileNo == null) {
                break missingId;
            }

            id = R.id.tvMandalMunicipalityliaisonofficername;
            TextView tvMandalMunicipalityliaisonofficername = ViewBindings.findChildViewById(rootView, id);
            if (tvMandalMunicipalityliaisonofficername == null) {
                break missingId;
            }

            id = R.id.tvNoofParticipants;
            TextView tvNoofParticipants = ViewBindings.findChildViewById(rootView, id);
            if (tvNoofParticipants == null) {
                break missingId;
            }

            id = R.id.tvParkingPlaceAlloted;
            TextView tvParkingPlaceAlloted = ViewBindings.findChildViewById(rootView, id);
            if (tvParkingPlaceAlloted == null) {
                break missingId;
            }

            id = R.id.tvParkingPlaceLiaisonOfficerNo;
            TextView tvParkingPlaceLiaisonOfficerNo = ViewBindings.findChildViewById(rootView, id);
            if (tvParkingPlaceLiaisonOfficerNo == null) {
                break missingId;
            }

            id = R.id.tvParkingPlaceLiaisonofficerName;
            TextView tvParkingPlaceLiaisonofficerName = ViewBindings.findChildViewById(rootView, id);
            if (tvParkingPlaceLiaisonofficerName == null) {
                break missingId;
            }

            id = R.id.tvReceivedFoodParcels;
            TextView tvReceivedFoodParcels = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedFoodParcels == null) {
                break missingId;
            }

            id = R.id.tvReceivedWaterParcels;
            TextView tvReceivedWaterParcels = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedWaterParcels == null) {
                break missingId;
            }

            // Underscore ids again: tv_stage_header1 through tv_stage_header3 fill tvStageHeader1
            // through tvStageHeader3.
            id = R.id.tv_stage_header1;
            TextView tvStageHeader1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStageHeader1 == null) {
                break missingId;
            }

            id = R.id.tv_stage_header2;
            TextView tvStageHeader2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStageHeader2 == null) {
                break missingId;
            }

            id = R.id.tv_stage_header3;
            TextView tvStageHeader3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStageHeader3 == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvVenueLiaisonOfficerName;
            TextView tvVenueLiaisonOfficerName = ViewBindings.findChildViewById(rootView, id);
            if (tvVenueLiaisonOfficerName == null) {
                break missingId;
            }

            // Last lookup. Once it passes, every view has been found, and the code falls through
            // to construction.
            id = R.id.tvVenueLiaisonOfficermobileNo;
            TextView tvVenueLiaisonOfficermobileNo = ViewBindings.findChildViewById(rootView, id);
            if (tvVenueLiaisonOfficermobileNo == null) {
                break missingId;
            }

            // The root is cast again here instead of passing main; both casts act on the same
            // object, so they agree. Arguments must follow the constructor's parameter order one
            // for one.
            return new ActivityHomeBinding((ConstraintLayout) rootView, TotalNoOfActiveVehicles,
                    TotalNoOfInTransitVehicles, btnReportParking, btnSubmitFood, btnSubmitParking,
                    btnSubmitWater, cardStage1, cardStage2, cardStage3, cvAddedParticipants,
                    cvBusStartedEvent, cvCheckList, cvCompartmentEvent, cvCompartmentGPS,
                    cvDestinationPoint, cvParticipants, cvPreparedness, cvReachedCompartment,
                    cvReportIssue, cvReportIssueFood, cvReportIssueWater, cvRequestforMoreFood,
                    cvRequestforMoreWater, cvReturnJourney, edtAllotedFoodParcels, edtAllotedWaterInLtrs,
                    edtCompartmentFood, edtCompartmentWater, edtDistributedFoodParcels,
                    edtDistributedWaterInLtrs, edtNoofReceivedFoodParcels, edtNoofReceivedWaterInLtrs,
                    edtParkingArea, etTotalNoofParkingSlots, etTotalNoofParkingSlotsAvailable,
                    ivCaptureImage, layoutLoginInfo, llRow1, llRow2, llRow3, llRow4, llRow45, llRow5,
                    llRow6, llRow60, llRow7, llRow8, llaccept, main, nodatafound, notificationNoData,
                    rbLightingNo, rbLightingYes, rbSignBoardNo, rbSignBoardYes,
                    rbWaterAvailabilityParkingNo, rbWaterAvailabilityParkingYes, rgLighting, rgSignBoard,
                    rgWaterAvailabilityParking, rvAcceptList, tbBusDetails, tbMandalDetails,
                    tbVenueDetails, tvAllotedFoodParcels, tvAllotedVenue, tvAllotedWaterParcels,
                    tvBusAllotedVillageWard, tvBusAllotedmandalmunucipality, tvBusCapacity,
                    tvBusLiaisonOfficerMobileNo, tvBusLiaisonOfficerName, tvBusNumber, tvBusReachingTime,
                    tvBusStartingTime, tvDistributedFoodParcels, tvDistributedWaterParcels, tvDriverName,
                    tvDriverNumber, tvMandalMunicipalityliaisonofficermobileNo,
                    tvMandalMunicipalityliaisonofficername, tvNoofParticipants, tvParkingPlaceAlloted,
                    tvParkingPlaceLiaisonOfficerNo, tvParkingPlaceLiaisonofficerName,
                    tvReceivedFoodParcels, tvReceivedWaterParcels, tvStageHeader1, tvStageHeader2,
                    tvStageHeader3, tvUserName, tvVenueLiaisonOfficerName, tvVenueLiaisonOfficermobileNo);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, ending in id/ followed by the entry name, such as id/llRow3, so the
        // message names the layout id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise on bind and on every
        // field. Callers that inflate this layout see this exception for any required id that is
        // removed or renamed in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
