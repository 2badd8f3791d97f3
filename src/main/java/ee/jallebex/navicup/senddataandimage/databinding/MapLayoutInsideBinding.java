/*
 * Binds the views of the map_layout_inside layout to typed, non-null fields, so callers reach each
 * child without their own findViewById calls and casts. A caller can use either inflate method,
 * and both end in bind, or it can pass an already inflated root straight to bind. bind looks up
 * each required id under the root in a fixed order. It stops at the first id it cannot find and
 * throws a NullPointerException naming it; otherwise it hands every found view to the private
 * constructor. The chat header section is wrapped in its own DefaultHeaderModernBinding, and
 * getRoot returns the RelativeLayout the layout hangs from.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.pengrad.mapscaleview.MapScaleView;

import ee.jallebex.navicup.senddataandimage.R;
import ee.jallebex.navicup.senddataandimage.googlemapsfloatingmarkertitles.FloatingMarkerTitlesOverlay;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views that were in
 * the tree when bind ran; a view added or replaced later under one of these ids is not picked up
 * by an existing binding.
 */
public final class MapLayoutInsideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires. It is
   * the same object as mainLayout, because bind casts the one root view into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityMain;

  @NonNull
  public final ImageView adsBellBtn;

  /**
   * A nested binding, not a View: bind finds the chat_header view and passes it to
   * DefaultHeaderModernBinding.bind, so the header's own children are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final DefaultHeaderModernBinding chatHeader;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final WebView chatWebView;

  @NonNull
  public final ImageView chatWithAdminBtn;

  @NonNull
  public final RecyclerView classesAndStagesList;

  @NonNull
  public final TextView classesAndStagesToggle;

  @NonNull
  public final ImageButton compassBtn;

  @NonNull
  public final TextView gpsWeakBlinkTextView;

  @NonNull
  public final ConstraintLayout indoorLayout;

  @NonNull
  public final ConstraintLayout indoorListView;

  @NonNull
  public final RecyclerView indoorRecyclerView;

  @NonNull
  public final EditText indoorSearchObjects;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final LinearLayout levelUpLayout;

  @NonNull
  public final TextView levelUpLayoutNr;

  @NonNull
  public final TextView levelUpLayoutText;

  @NonNull
  public final ImageView loadingCompanionImageView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  /**
   * Not looked up by id. bind assigns the root view itself here, so mainLayout and getRoot() refer
   * to the same object for every instance this class creates.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final ImageButton mapAddNewBtn;

  @NonNull
  public final ImageButton mapAnswerAgainBtn;

  @NonNull
  public final ImageButton mapAudioQueueBtn;

  @NonNull
  public final ImageButton mapClearDirectionsBtn;

  /**
   * Both overlays share the FloatingMarkerTitlesOverlay type and are told apart only by their ids,
   * map_floating_markers_overlay and map_floating_users_marker_overlay. The constructor takes them
   * by position, so swapping the two in a call would still compile but bind each field to the
   * other view.
   */
  @NonNull
  public final FloatingMarkerTitlesOverlay mapFloatingMarkersOverlay;

  @NonNull
  public final FloatingMarkerTitlesOverlay mapFloatingUsersMarkerOverlay;

  @NonNull
  public final ImageButton mapFollowMeBtn;

  @NonNull
  public final ImageButton mapGalleryBtn;

  @NonNull
  public final ImageButton mapGroupLocationBtn;

  @NonNull
  public final ImageButton mapLayerBtn;

  /**
   * Declared as a TextView, unlike the ImageButton fields around it, to match the local type bind
   * uses for the view with id map_liveSpeedBtn. Code that treats it as an ImageButton will not
   * compile against this field.
   */
  @NonNull
  public final TextView mapLiveSpeedBtn;

  @NonNull
  public final ImageView mapNewManualDetectionBtn;

  @NonNull
  public final ImageView mapNewPictureBtn;

  @NonNull
  public final LottieAnimationView mapNewPictureBtnAnimation;

  @NonNull
  public final ImageButton mapNotifyTrackDeviateBtn;

  @NonNull
  public final ImageButton mapParkingBtn;

  @NonNull
  public final ImageButton mapShowMyTrackBtn;

  @NonNull
  public final ImageButton mapTicketInfoBtn;

  @NonNull
  public final ImageButton mapTtsBtn;

  @NonNull
  public final LinearLayout pleaseWaitLayout;

  @NonNull
  public final TextView pleaseWaitText;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView recordInfoView;

  @NonNull
  public final ImageButton recordPauseBtn;

  @NonNull
  public final ImageButton recordPlayBtn;

  @NonNull
  public final ImageButton recordStopBtn;

  @NonNull
  public final MapScaleView scaleView;

  @NonNull
  public final ImageButton showDirectionsAtGoogleBtn;

  @NonNull
  public final ImageButton showDirectionsAtMapBtn;

  @NonNull
  public final LinearLayout sidebarButtons;

  @NonNull
  public final TextView speedAlertTextView;

  @NonNull
  public final ConstraintLayout trackRecordLayout;

  /**
   * Private, so bind is the only way to build an instance, and every instance has passed all of
   * its null checks. Parameters are positional and many share a type (ImageButtons, TextViews, two
   * overlays), so their order here and in the call at the end of bind must stay aligned field for
   * field; a mismatch of the same type is not caught by the compiler.
   */
  private MapLayoutInsideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityMain, @NonNull ImageView adsBellBtn,
      @NonNull DefaultHeaderModernBinding chatHeader, @NonNull ConstraintLayout chatLayout,
      @NonNull WebView chatWebView, @NonNull ImageView chatWithAdminBtn,
      @NonNull RecyclerView classesAndStagesList, @NonNull TextView classesAndStagesToggle,
      @NonNull ImageButton compassBtn, @NonNull TextView gpsWeakBlinkTextView,
      @NonNull ConstraintLayout indoorLayout, @NonNull ConstraintLayout indoorListView,
      @NonNull RecyclerView indoorRecyclerView, @NonNull EditText indoorSearchObjects,
      @NonNull LinearLayout keyboardLayout, @NonNull LinearLayout levelUpLayout,
      @NonNull TextView levelUpLayoutNr, @NonNull TextView levelUpLayoutText,
      @NonNull ImageView loadingCompanionImageView, @NonNull LinearLayout loadingLayout,
      @NonNull TextView loadingText, @NonNull RelativeLayout mainLayout,
      @NonNull ImageButton mapAddNewBtn, @NonNull ImageButton mapAnswerAgainBtn,
      @NonNull ImageButton mapAudioQueueBtn, @NonNull ImageButton mapClearDirectionsBtn,
      @NonNull FloatingMarkerTitlesOverlay mapFloatingMarkersOverlay,
      @NonNull FloatingMarkerTitlesOverlay mapFloatingUsersMarkerOverlay,
      @NonNull ImageButton mapFollowMeBtn, @NonNull ImageButton mapGalleryBtn,
      @NonNull ImageButton mapGroupLocationBtn, @NonNull ImageButton mapLayerBtn,
      @NonNull TextView mapLiveSpeedBtn, @NonNull ImageView mapNewManualDetectionBtn,
      @NonNull ImageView mapNewPictureBtn, @NonNull LottieAnimationView mapNewPictureBtnAnimation,
      @NonNull ImageButton mapNotifyTrackDeviateBtn, @NonNull ImageButton mapParkingBtn,
      @NonNull ImageButton mapShowMyTrackBtn, @NonNull ImageButton mapTicketInfoBtn,
      @NonNull ImageButton mapTtsBtn, @NonNull LinearLayout pleaseWaitLayout,
      @NonNull TextView pleaseWaitText, @NonNull ProgressBar progressBar2,
      @NonNull TextView recordInfoView, @NonNull ImageButton recordPauseBtn,
      @NonNull ImageButton recordPlayBtn, @NonNull ImageButton recordStopBtn,
      @NonNull MapScaleView scaleView, @NonNull ImageButton showDirectionsAtGoogleBtn,
      @NonNull ImageButton showDirectionsAtMapBtn, @NonNull LinearLayout sidebarButtons,
      @NonNull TextView speedAlertTextView, @NonNull ConstraintLayout trackRecordLayout) {
    // Plain reference assignments: the binding holds the very view objects that sit in the
    // inflated tree, so changes made through a field appear on screen.
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.adsBellBtn = adsBellBtn;
    this.chatHeader = chatHeader;
    this.chatLayout = chatLayout;
    this.chatWebView = chatWebView;
    this.chatWithAdminBtn = chatWithAdminBtn;
    this.classesAndStagesList = classesAndStagesList;
    this.classesAndStagesToggle = classesAndStagesToggle;
    this.compassBtn = compassBtn;
    this.gpsWeakBlinkTextView = gpsWeakBlinkTextView;
    this.indoorLayout = indoorLayout;
    this.indoorListView = indoorListView;
    this.indoorRecyclerView = indoorRecyclerView;
    this.indoorSearchObjects = indoorSearchObjects;
    this.keyboardLayout = keyboardLayout;
    this.levelUpLayout = levelUpLayout;
    this.levelUpLayoutNr = levelUpLayoutNr;
    this.levelUpLayoutText = levelUpLayoutText;
    this.loadingCompanionImageView = loadingCompanionImageView;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.mainLayout = mainLayout;
    this.mapAddNewBtn = mapAddNewBtn;
    this.mapAnswerAgainBtn = mapAnswerAgainBtn;
    this.mapAudioQueueBtn = mapAudioQueueBtn;
    this.mapClearDirectionsBtn = mapClearDirectionsBtn;
    this.mapFloatingMarkersOverlay = mapFloatingMarkersOverlay;
    this.mapFloatingUsersMarkerOverlay = mapFloatingUsersMarkerOverlay;
    this.mapFollowMeBtn = mapFollowMeBtn;
    this.mapGalleryBtn = mapGalleryBtn;
    this.mapGroupLocationBtn = mapGroupLocationBtn;
    this.mapLayerBtn = mapLayerBtn;
    this.mapLiveSpeedBtn = mapLiveSpeedBtn;
    this.mapNewManualDetectionBtn = mapNewManualDetectionBtn;
    this.mapNewPictureBtn = mapNewPictureBtn;
    this.mapNewPictureBtnAnimation = mapNewPictureBtnAnimation;
    this.mapNotifyTrackDeviateBtn = mapNotifyTrackDeviateBtn;
    this.mapParkingBtn = mapParkingBtn;
    this.mapShowMyTrackBtn = mapShowMyTrackBtn;
    this.mapTicketInfoBtn = mapTicketInfoBtn;
    this.mapTtsBtn = mapTtsBtn;
    this.pleaseWaitLayout = pleaseWaitLayout;
    this.pleaseWaitText = pleaseWaitText;
    this.progressBar2 = progressBar2;
    this.recordInfoView = recordInfoView;
    this.recordPauseBtn = recordPauseBtn;
    this.recordPlayBtn = recordPlayBtn;
    this.recordStopBtn = recordStopBtn;
    this.scaleView = scaleView;
    this.showDirectionsAtGoogleBtn = showDirectionsAtGoogleBtn;
    this.showDirectionsAtMapBtn = showDirectionsAtMapBtn;
    this.sidebarButtons = sidebarButtons;
    this.speedAlertTextView = speedAlertTextView;
    this.trackRecordLayout = trackRecordLayout;
  }

  /**
   * Returns the narrower RelativeLayout type through a covariant override of the interface method,
   * so callers can use RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. The root therefore gets no layout params from a
   * container, and the caller must place getRoot() itself, for example as an activity's content
   * view.
   */
  @NonNull
  public static MapLayoutInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater builds layout params for the root from that parent. Whether the
   * root is attached depends only on attachToParent, which is handled after inflation.
   */
  @NonNull
  public static MapLayoutInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With true, the inflater would attach the view itself and return
    // the parent instead of the layout's own root, and bind needs the layout root to search from.
    View root = inflater.inflate(R.layout.map_layout_inside, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching. A missing view therefore throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View but casts it to RelativeLayout, both for mainLayout and for the root field. A
   * root of another type fails with a ClassCastException, unless an earlier lookup has already
   * broken out with a missing id. Nothing is inflated here, so bind can wrap a tree inflated
   * elsewhere, as long as the tree holds every id checked below.
   */
  @NonNull
  public static MapLayoutInsideBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the exception below with its id.
    int id;
    // A labeled block, not a loop: break missingId leaves it at once, and id still holds the value
    // assigned just before, which is the id that was not found. The block ends in a return, so the
    // code after it runs only after a break. Only the first missing view is reported; if two are
    // missing, the second shows up only after the first is restored.
    missingId: {
      id = R.id.activity_main;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. The result is assigned to the declared local type, so a view that exists
      // with an incompatible class fails with a ClassCastException here instead of taking the
      // break.
      FrameLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.ads_bell_btn;
      ImageView adsBellBtn = ViewBindings.findChildViewById(rootView, id);
      if (adsBellBtn == null) {
        break missingId;
      }

      id = R.id.chat_header;
      View chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }
      // Only the presence of chat_header is checked before this call; the header's own children
      // are resolved by DefaultHeaderModernBinding.bind. That call runs before the remaining
      // lookups, so anything it throws propagates ahead of any later missing id in this method.
      DefaultHeaderModernBinding binding_chatHeader = DefaultHeaderModernBinding.bind(chatHeader);

      id = R.id.chat_layout;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_webView;
      WebView chatWebView = ViewBindings.findChildViewById(rootView, id);
      if (chatWebView == null) {
        break missingId;
      }

      id = R.id.chat_with_admin_btn;
      ImageView chatWithAdminBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatWithAdminBtn == null) {
        break missingId;
      }

      id = R.id.classes_and_stages_list;
      RecyclerView classesAndStagesList = ViewBindings.findChildViewById(rootView, id);
      if (classesAndStagesList == null) {
        break missingId;
      }

      id = R.id.classes_and_stages_toggle;
      TextView classesAndStagesToggle = ViewBindings.findChildViewById(rootView, id);
      if (classesAndStagesToggle == null) {
        break missingId;
      }

      id = R.id.compassBtn;
      ImageButton compassBtn = ViewBindings.findChildViewById(rootView, id);
      if (compassBtn == null) {
        break missingId;
      }

      id = R.id.gpsWeakBlinkTextView;
      TextView gpsWeakBlinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (gpsWeakBlinkTextView == null) {
        break missingId;
      }

      id = R.id.indoor_layout;
      ConstraintLayout indoorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indoorLayout == null) {
        break missingId;
      }

      id = R.id.indoor_list_view;
      ConstraintLayout indoorListView = ViewBindings.findChildViewById(rootView, id);
      if (indoorListView == null) {
        break missingId;
      }

      id = R.id.indoor_recyclerView;
      RecyclerView indoorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (indoorRecyclerView == null) {
        break missingId;
      }

      id = R.id.indoor_search_objects;
      EditText indoorSearchObjects = ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchObjects == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      LinearLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.levelUpLayout;
      LinearLayout levelUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLayout == null) {
        break missingId;
      }

      id = R.id.levelUpLayoutNr;
      TextView levelUpLayoutNr = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLayoutNr == null) {
        break missingId;
      }

      id = R.id.levelUpLayoutText;
      TextView levelUpLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (levelUpLayoutText == null) {
        break missingId;
      }

      id = R.id.loadingCompanionImageView;
      ImageView loadingCompanionImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingCompanionImageView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot take the break, and id
      // keeps R.id.loadingText from the lookup before it.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.map_addNewBtn;
      ImageButton mapAddNewBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapAddNewBtn == null) {
        break missingId;
      }

      id = R.id.map_answerAgainBtn;
      ImageButton mapAnswerAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapAnswerAgainBtn == null) {
        break missingId;
      }

      id = R.id.map_audioQueueBtn;
      ImageButton mapAudioQueueBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapAudioQueueBtn == null) {
        break missingId;
      }

      id = R.id.map_clearDirectionsBtn;
      ImageButton mapClearDirectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapClearDirectionsBtn == null) {
        break missingId;
      }

      id = R.id.map_floating_markers_overlay;
      FloatingMarkerTitlesOverlay mapFloatingMarkersOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapFloatingMarkersOverlay == null) {
        break missingId;
      }

      id = R.id.map_floating_users_marker_overlay;
      FloatingMarkerTitlesOverlay mapFloatingUsersMarkerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapFloatingUsersMarkerOverlay == null) {
        break missingId;
      }

      id = R.id.map_followMeBtn;
      ImageButton mapFollowMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapFollowMeBtn == null) {
        break missingId;
      }

      id = R.id.map_galleryBtn;
      ImageButton mapGalleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapGalleryBtn == null) {
        break missingId;
      }

      id = R.id.map_groupLocationBtn;
      ImageButton mapGroupLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapGroupLocationBtn == null) {
        break missingId;
      }

      id = R.id.map_layerBtn;
      ImageButton mapLayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapLayerBtn == null) {
        break missingId;
      }

      // Looked up as a TextView, matching the field and constructor parameter. Changing the view's
      // class in the layout requires changing all three together.
      id = R.id.map_liveSpeedBtn;
      TextView mapLiveSpeedBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapLiveSpeedBtn == null) {
        break missingId;
      }

      id = R.id.map_newManualDetectionBtn;
      ImageView mapNewManualDetectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapNewManualDetectionBtn == null) {
        break missingId;
      }

      id = R.id.map_newPictureBtn;
      ImageView mapNewPictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapNewPictureBtn == null) {
        break missingId;
      }

      id = R.id.map_newPictureBtnAnimation;
      // LottieAnimationView comes from the Lottie library. Its lookup follows the same rule as the
      // platform views, so a layout without map_newPictureBtnAnimation makes bind throw.
      LottieAnimationView mapNewPictureBtnAnimation = ViewBindings.findChildViewById(rootView, id);
      if (mapNewPictureBtnAnimation == null) {
        break missingId;
      }

      id = R.id.map_notifyTrackDeviateBtn;
      ImageButton mapNotifyTrackDeviateBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapNotifyTrackDeviateBtn == null) {
        break missingId;
      }

      id = R.id.map_parkingBtn;
      ImageButton mapParkingBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapParkingBtn == null) {
        break missingId;
      }

      id = R.id.map_showMyTrackBtn;
      ImageButton mapShowMyTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapShowMyTrackBtn == null) {
        break missingId;
      }

      id = R.id.map_ticketInfoBtn;
      ImageButton mapTicketInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapTicketInfoBtn == null) {
        break missingId;
      }

      id = R.id.map_ttsBtn;
      ImageButton mapTtsBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapTtsBtn == null) {
        break missingId;
      }

      id = R.id.please_wait_layout;
      LinearLayout pleaseWaitLayout = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitLayout == null) {
        break missingId;
      }

      id = R.id.please_wait_text;
      TextView pleaseWaitText = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitText == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recordInfoView;
      TextView recordInfoView = ViewBindings.findChildViewById(rootView, id);
      if (recordInfoView == null) {
        break missingId;
      }

      id = R.id.recordPauseBtn;
      ImageButton recordPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordPauseBtn == null) {
        break missingId;
      }

      id = R.id.recordPlayBtn;
      ImageButton recordPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordPlayBtn == null) {
        break missingId;
      }

      id = R.id.recordStopBtn;
      ImageButton recordStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordStopBtn == null) {
        break missingId;
      }

      id = R.id.scaleView;
      // MapScaleView is a library class and is required here like any other view. Its absence
      // stops bind with the scaleView id in the message.
      MapScaleView scaleView = ViewBindings.findChildViewById(rootView, id);
      if (scaleView == null) {
        break missingId;
      }

      id = R.id.show_directionsAtGoogleBtn;
      ImageButton showDirectionsAtGoogleBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDirectionsAtGoogleBtn == null) {
        break missingId;
      }

      id = R.id.show_directionsAtMapBtn;
      ImageButton showDirectionsAtMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (showDirectionsAtMapBtn == null) {
        break missingId;
      }

      id = R.id.sidebar_buttons;
      LinearLayout sidebarButtons = ViewBindings.findChildViewById(rootView, id);
      if (sidebarButtons == null) {
        break missingId;
      }

      id = R.id.speedAlertTextView;
      TextView speedAlertTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedAlertTextView == null) {
        break missingId;
      }

      id = R.id.track_record_layout;
      // The last required lookup. Reaching the return below means every view checked in this
      // method was found, and the chat header's nested bind call returned normally.
      ConstraintLayout trackRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackRecordLayout == null) {
        break missingId;
      }

      // Casts rootView again rather than reusing mainLayout. Both yield the same object, which
      // keeps the root field and mainLayout identical.
      return new MapLayoutInsideBinding((RelativeLayout) rootView, activityMain, adsBellBtn,
          binding_chatHeader, chatLayout, chatWebView, chatWithAdminBtn, classesAndStagesList,
          classesAndStagesToggle, compassBtn, gpsWeakBlinkTextView, indoorLayout, indoorListView,
          indoorRecyclerView, indoorSearchObjects, keyboardLayout, levelUpLayout, levelUpLayoutNr,
          levelUpLayoutText, loadingCompanionImageView, loadingLayout, loadingText, mainLayout,
          mapAddNewBtn, mapAnswerAgainBtn, mapAudioQueueBtn, mapClearDirectionsBtn,
          mapFloatingMarkersOverlay, mapFloatingUsersMarkerOverlay, mapFollowMeBtn, mapGalleryBtn,
          mapGroupLocationBtn, mapLayerBtn, mapLiveSpeedBtn, mapNewManualDetectionBtn,
          mapNewPictureBtn, mapNewPictureBtnAnimation, mapNotifyTrackDeviateBtn, mapParkingBtn,
          mapShowMyTrackBtn, mapTicketInfoBtn, mapTtsBtn, pleaseWaitLayout, pleaseWaitText,
          progressBar2, recordInfoView, recordPauseBtn, recordPlayBtn, recordStopBtn, scaleView,
          showDirectionsAtGoogleBtn, showDirectionsAtMapBtn, sidebarButtons, speedAlertTextView,
          trackRecordLayout);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing
    // activity_main yields "ee.jallebex.navicup.senddataandimage:id/activity_main", which identifies
    // the view without looking up the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of inflate or bind never receive a partly
    // filled binding. If loadingText were absent, the message would be "Missing required view with
    // ID: ee.jallebex.navicup.senddataandimage:id/loadingText". The local variable missingId and
    // the block label share a name without clashing, because Java keeps labels in a separate
    // namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
