/*
 * Gives typed access to the views of the content_main layout. inflate turns the layout resource
 * into a view tree, adds it to a parent if asked, and passes its root to bind. bind searches under
 * that root for each required child by id, in a fixed order. The first view it cannot find stops
 * the search and raises a NullPointerException that names that view's resource; if all are found,
 * bind passes every view to the private constructor, which stores them in final fields. Callers
 * therefore get either a fully populated binding or an exception, never a partial one, and the
 * root must be a RelativeLayout because it also serves as mainLayout.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.googlemapsfloatingmarkertitles.FloatingMarkerTitlesOverlay;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and both inflate overloads end in
 * bind.
 */
public final class ContentMainBinding {
    /**
     * The top view of the bound tree, returned by getRoot; bind casts it to RelativeLayout, so a
     * root of any other type fails with ClassCastException before a binding is built.
     */
    private final RelativeLayout rootView;
    /**
     * Each public field is final and assigned once in the constructor, and is non-null once bind
     * returns, because bind throws before construction if any lookup yields null; each declared
     * type must match the class used in the layout, or bind's cast for it throws
     * ClassCastException.
     */
    public final TextView GPSWeakBlinkTxt;
    public final FrameLayout activityMain;
    public final ImageView adBannerPlace;
    public final ImageButton adCloseBtn;
    public final RelativeLayout adMainLayout;
    public final TextView adTextArea;
    public final ImageButton addNewPointBtn;
    public final TextView appLogView;
    public final RecyclerView classesAndStagesList;
    public final ImageButton clearUserDirBtn;
    public final ExtendedFloatingActionButton eventsCalendarFloatBtn;
    public final TextView failBtn;
    public final LinearLayout levelUpLayout;
    public final TextView levelUpLayoutNr;
    public final TextView levelUpLayoutText;
    public final TextView liveInternet;
    public final TextView livePosition;
    public final TextView liveSpeedBtn;
    public final LinearLayout loadingLayout;
    public final TextView loadingText;
    /**
     * Refers to the same object as rootView: bind assigns it by casting the root rather than by an
     * id lookup, so it is present whenever bind gets past that cast.
     */
    public final RelativeLayout mainLayout;
    public final ImageView mainTakeImgBtn;
    /**
     * Its class comes from the app's own googlemapsfloatingmarkertitles package, so bind's cast
     * succeeds only if the layout declares that class or a subclass of it; the layout id is
     * map_floating_markers_overlay.
     */
    public final FloatingMarkerTitlesOverlay mapFloatingMarkersOverlay;
    public final ImageButton mapMyLocBtn;
    public final ExtendedFloatingActionButton offersFloatBtn;
    public final ImageButton pocketModeBtn;
    public final ImageButton pointAudioQueueBtn;
    public final ProgressBar progressBar2;
    public final TextView recordInfoView;
    public final ImageButton recordPauseBtn;
    public final ImageButton recordPlayBtn;
    public final ImageButton recordStopBtn;
    public final MapScaleView scaleView;
    public final ImageButton selectMapType;
    public final TextView showAlert;
    public final ImageButton showDirectionsAtGoogleBtn;
    public final ImageButton showDirectionsAtMapBtn;
    public final ImageButton showTrackPathText;
    public final ImageButton tglGalleryBtn;
    public final ImageButton ticketInfoBtn;
    public final ConstraintLayout trackRecordLayout;

    /**
     * Only stores its arguments and checks nothing, relying on bind to pass non-null views in
     * parameter order; adding a view means adding a field, a parameter here, an assignment and an
     * argument at the same position in bind's constructor call.
     */
    private ContentMainBinding(
        RelativeLayout rootView,
        TextView GPSWeakBlinkTxt,
        FrameLayout activityMain,
        ImageView adBannerPlace,
        ImageButton adCloseBtn,
        RelativeLayout adMainLayout,
        TextView adTextArea,
        ImageButton addNewPointBtn,
        TextView appLogView,
        RecyclerView classesAndStagesList,
        ImageButton clearUserDirBtn,
        ExtendedFloatingActionButton eventsCalendarFloatBtn,
        TextView failBtn,
        LinearLayout levelUpLayout,
        TextView levelUpLayoutNr,
        TextView levelUpLayoutText,
        TextView liveInternet,
        TextView livePosition,
        TextView liveSpeedBtn,
        LinearLayout loadingLayout,
        TextView loadingText,
        RelativeLayout mainLayout,
        ImageView mainTakeImgBtn,
        FloatingMarkerTitlesOverlay mapFloatingMarkersOverlay,
        ImageButton mapMyLocBtn,
        ExtendedFloatingActionButton offersFloatBtn,
        ImageButton pocketModeBtn,
        ImageButton pointAudioQueueBtn,
        ProgressBar progressBar2,
        TextView recordInfoView,
        ImageButton recordPauseBtn,
        ImageButton recordPlayBtn,
        ImageButton recordStopBtn,
        MapScaleView scaleView,
        ImageButton selectMapType,
        TextView showAlert,
        ImageButton showDirectionsAtGoogleBtn,
        ImageButton showDirectionsAtMapBtn,
        ImageButton showTrackPathText,
        ImageButton tglGalleryBtn,
        ImageButton ticketInfoBtn,
        ConstraintLayout trackRecordLayout
    ) {
        this.rootView = rootView;
        this.GPSWeakBlinkTxt = GPSWeakBlinkTxt;
        this.activityMain = activityMain;
        this.adBannerPlace = adBannerPlace;
        this.adCloseBtn = adCloseBtn;
        this.adMainLayout = adMainLayout;
        this.adTextArea = adTextArea;
        this.addNewPointBtn = addNewPointBtn;
        this.appLogView = appLogView;
        this.classesAndStagesList = classesAndStagesList;
        this.clearUserDirBtn = clearUserDirBtn;
        this.eventsCalendarFloatBtn = eventsCalendarFloatBtn;
        this.failBtn = failBtn;
        this.levelUpLayout = levelUpLayout;
        this.levelUpLayoutNr = levelUpLayoutNr;
        this.levelUpLayoutText = levelUpLayoutText;
        this.liveInternet = liveInternet;
        this.livePosition = livePosition;
        this.liveSpeedBtn = liveSpeedBtn;
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
        this.mainLayout = mainLayout;
        this.mainTakeImgBtn = mainTakeImgBtn;
        this.mapFloatingMarkersOverlay = mapFloatingMarkersOverlay;
        this.mapMyLocBtn = mapMyLocBtn;
        this.offersFloatBtn = offersFloatBtn;
        this.pocketModeBtn = pocketModeBtn;
        this.pointAudioQueueBtn = pointAudioQueueBtn;
        this.progressBar2 = progressBar2;
        this.recordInfoView = recordInfoView;
        this.recordPauseBtn = recordPauseBtn;
        this.recordPlayBtn = recordPlayBtn;
        this.recordStopBtn = recordStopBtn;
        this.scaleView = scaleView;
        this.selectMapType = selectMapType;
        this.showAlert = showAlert;
        this.showDirectionsAtGoogleBtn = showDirectionsAtGoogleBtn;
        this.showDirectionsAtMapBtn = showDirectionsAtMapBtn;
        this.showTrackPathText = showTrackPathText;
        this.tglGalleryBtn = tglGalleryBtn;
        this.ticketInfoBtn = ticketInfoBtn;
        this.trackRecordLayout = trackRecordLayout;
    }

    /**
     * Returns the top view of the bound tree, the same object as mainLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout parameters for the root, so
     * the root carries none from a container until it is added to one.
     */
    public static ContentMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly; when false, parent only supplies layout parameters and may be null.
     */
    public static ContentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The last argument stays false even when attaching, because with true LayoutInflater
        // returns the parent rather than the inflated root, and bind needs the root itself;
        // passing parent still lets the root's layout parameters be built for that parent's type.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a required view is missing the exception
            // comes after the root is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that has the expected ids, not only one made by inflate. Because the
     * first null ends the search, only one missing id is reported even if several are absent.
     */
    public static ContentMainBinding bind(View rootView) {
        // id holds the first required view that could not be found
        int id;
        // The labeled block sends every failed lookup to the single error path after it; the
        // return at its end is reached only when all lookups succeed, so leaving the block always
        // means a view was missing.
        missingId: {
            // id is set before each lookup, so at a break it holds the id just searched for; for
            // example, if GPSWeakBlinkTxt, activity_main and adBannerPlace are found but
            // adCloseBtn is not, the break leaves id at R.id.adCloseBtn and no later id is
            // searched.
            id = R.id.GPSWeakBlinkTxt;
            // The cast applies to the lookup result before the null test; casting null succeeds,
            // while a found view of another class throws ClassCastException here instead of
            // reaching the error path.
            TextView GPSWeakBlinkTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (GPSWeakBlinkTxt == null) {
                break missingId;
            }

            id = R.id.activity_main;
            FrameLayout activityMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (activityMain == null) {
                break missingId;
            }

            id = R.id.adBannerPlace;
            ImageView adBannerPlace = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adBannerPlace == null) {
                break missingId;
            }

            id = R.id.adCloseBtn;
            ImageButton adCloseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (adCloseBtn == null) {
                break missingId;
            }

            id = R.id.adMainLayout;
            RelativeLayout adMainLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adMainLayout == null) {
                break missingId;
            }

            id = R.id.adTextArea;
            TextView adTextArea = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTextArea == null) {
                break missingId;
            }

            id = R.id.addNewPointBtn;
            ImageButton addNewPointBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (addNewPointBtn == null) {
                break missingId;
            }

            id = R.id.appLogView;
            TextView appLogView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (appLogView == null) {
                break missingId;
            }

            id = R.id.classesAndStagesList;
            RecyclerView classesAndStagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (classesAndStagesList == null) {
                break missingId;
            }

            id = R.id.clearUserDirBtn;
            ImageButton clearUserDirBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (clearUserDirBtn == null) {
                break missingId;
            }

            id = R.id.eventsCalendarFloatBtn;
            // The cast needs the Material ExtendedFloatingActionButton, so the layout must declare
            // that class or a subclass.
            ExtendedFloatingActionButton eventsCalendarFloatBtn = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (eventsCalendarFloatBtn == null) {
                break missingId;
            }

            id = R.id.failBtn;
            TextView failBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (failBtn == null) {
                break missingId;
            }

            id = R.id.levelUpLayout;
            LinearLayout levelUpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (levelUpLayout == null) {
                break missingId;
            }

            id = R.id.levelUpLayoutNr;
            TextView levelUpLayoutNr = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (levelUpLayoutNr == null) {
                break missingId;
            }

            id = R.id.levelUpLayoutText;
            TextView levelUpLayoutText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (levelUpLayoutText == null) {
                break missingId;
            }

            id = R.id.liveInternet;
            TextView liveInternet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveInternet == null) {
                break missingId;
            }

            id = R.id.livePosition;
            TextView livePosition = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (livePosition == null) {
                break missingId;
            }

            id = R.id.liveSpeedBtn;
            TextView liveSpeedBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (liveSpeedBtn == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.loadingText;
            TextView loadingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // No lookup and no null check here: mainLayout is the root itself, cast to
            // RelativeLayout, so a root of another type throws ClassCastException at this point,
            // after the earlier lookups have already succeeded.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            id = R.id.mainTakeImgBtn;
            ImageView mainTakeImgBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainTakeImgBtn == null) {
                break missingId;
            }

            id = R.id.map_floating_markers_overlay;
            FloatingMarkerTitlesOverlay mapFloatingMarkersOverlay = (FloatingMarkerTitlesOverlay) ViewBindings.findChildViewById(rootView, id);
            if (mapFloatingMarkersOverlay == null) {
                break missingId;
            }

            id = R.id.mapMyLocBtn;
            ImageButton mapMyLocBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (mapMyLocBtn == null) {
                break missingId;
            }

            id = R.id.offersFloatBtn;
            ExtendedFloatingActionButton offersFloatBtn = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (offersFloatBtn == null) {
                break missingId;
            }

            id = R.id.pocketModeBtn;
            ImageButton pocketModeBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (pocketModeBtn == null) {
                break missingId;
            }

            id = R.id.pointAudioQueueBtn;
            ImageButton pointAudioQueueBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (pointAudioQueueBtn == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.recordInfoView;
            TextView recordInfoView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recordInfoView == null) {
                break missingId;
            }

            id = R.id.recordPauseBtn;
            ImageButton recordPauseBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (recordPauseBtn == null) {
                break missingId;
            }

            id = R.id.recordPlayBtn;
            ImageButton recordPlayBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (recordPlayBtn == null) {
                break missingId;
            }

            id = R.id.recordStopBtn;
            ImageButton recordStopBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (recordStopBtn == null) {
                break missingId;
            }

            id = R.id.scaleView;
            // The cast needs the MapScaleView from the imported mapscaleview library.
            MapScaleView scaleView = (MapScaleView) ViewBindings.findChildViewById(rootView, id);
            if (scaleView == null) {
                break missingId;
            }

            id = R.id.selectMapType;
            ImageButton selectMapType = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (selectMapType == null) {
                break missingId;
            }

            id = R.id.showAlert;
            TextView showAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showAlert == null) {
                break missingId;
            }

            id = R.id.showDirectionsAtGoogleBtn;
            ImageButton showDirectionsAtGoogleBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (showDirectionsAtGoogleBtn == null) {
                break missingId;
            }

            id = R.id.showDirectionsAtMapBtn;
            ImageButton showDirectionsAtMapBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (showDirectionsAtMapBtn == null) {
                break missingId;
            }

            id = R.id.showTrackPathText;
            ImageButton showTrackPathText = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (showTrackPathText == null) {
                break missingId;
            }

            id = R.id.tglGalleryBtn;
            ImageButton tglGalleryBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (tglGalleryBtn == null) {
                break missingId;
            }

            id = R.id.ticketInfoBtn;
            ImageButton ticketInfoBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ticketInfoBtn == null) {
                break missingId;
            }

            id = R.id.trackRecordLayout;
            // This is the last lookup; once it passes, every local used in the constructor call
            // holds a non-null view.
            ConstraintLayout trackRecordLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (trackRecordLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order; many neighbours share a
            // type, such as the ImageButtons, so swapping two of them would still compile but tie
            // the wrong views to the fields.
            return new ContentMainBinding((RelativeLayout) rootView, GPSWeakBlinkTxt, activityMain,
                    adBannerPlace, adCloseBtn, adMainLayout, adTextArea, addNewPointBtn, appLogView,
                    classesAndStagesList, clearUserDirBtn, eventsCalendarFloatBtn, failBtn,
                    levelUpLayout, levelUpLayoutNr, levelUpLayoutText, liveInternet, livePosition,
                    liveSpeedBtn, loadingLayout, loadingText, mainLayout, mainTakeImgBtn,
                    mapFloatingMarkersOverlay, mapMyLocBtn, offersFloatBtn, pocketModeBtn,
                    pointAudioQueueBtn, progressBar2, recordInfoView, recordPauseBtn, recordPlayBtn,
                    recordStopBtn, scaleView, selectMapType, showAlert, showDirectionsAtGoogleBtn,
                    showDirectionsAtMapBtn, showTrackPathText, tglGalleryBtn, ticketInfoBtn,
                    trackRecordLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into a name of the
        // form package:id/entry, for example ending in id/adCloseBtn, so the message names the
        // view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // There is no variant that returns null, so a caller that must tolerate a missing view has
        // to catch this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
