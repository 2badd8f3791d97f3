/*
 * Binds the waypoint_view layout to typed view references. inflate builds the tree from
 * R.layout.waypoint_view and hands its root to bind. bind looks up 59 descendant views by id and
 * either wraps them all, with the root, in a new WaypointViewBinding or throws on the first id it
 * cannot find. Callers then reach the views through the public final fields and the whole tree
 * through getRoot. An instance can only come from bind, so holding one means every field was found
 * under that root when bind ran. The fields are fixed references, so a view later removed from the
 * tree is still held by its field.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * Holds one reference for each id that bind looks up, plus the root. The declared field types set
 * what class each view must be, so a view of an incompatible class under a listed id fails the
 * cast inside bind instead of failing later where the field is used.
 */
public final class WaypointViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
   * given to RelativeLayout only after all 59 lookups succeed, so a tree whose root is another
   * class fails with ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass, Button included, satisfies the lookup for
   * admin_edit_btn. Narrowing this type here and in bind would make a plain TextView under that id
   * fail the cast.
   */
  @NonNull
  public final TextView adminEditBtn;

  @NonNull
  public final TextView answerLaterInfoText;

  @NonNull
  public final Button answerOkBtn;

  @NonNull
  public final LinearLayout answerOptionsGroup;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout bookingsLayout;

  /**
   * bind only finds this RecyclerView. Attaching an adapter and a layout manager is up to the
   * caller, and a RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView bookingsList;

  @NonNull
  public final Button bookingsPageBtn;

  @NonNull
  public final ConstraintLayout bottomNavbar;

  @NonNull
  public final LinearLayout callToActionForPictureLayout;

  @NonNull
  public final ImageView companionImage;

  @NonNull
  public final ImageView companionImageSecondary;

  @NonNull
  public final LinearLayout companionLayout;

  @NonNull
  public final TextView companionText;

  @NonNull
  public final ImageButton deleteCurrentComment;

  @NonNull
  public final ViewPager2 galleryViewPager;

  @NonNull
  public final ImageView gamifyCloseBtn;

  @NonNull
  public final ConstraintLayout gamifyLayout;

  @NonNull
  public final ImageButton getPredefinedComments;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final ConstraintLayout mainSoundLayout;

  @NonNull
  public final ImageButton navDirectionsBtn;

  @NonNull
  public final ImageButton navFavoriteBtn;

  @NonNull
  public final Button navManualDetectionBtn;

  @NonNull
  public final ImageButton navMoreBtn;

  @NonNull
  public final ImageButton navShareBtn;

  @NonNull
  public final TextView objectPaymentBtn;

  @NonNull
  public final Button openFloorPlanBtn;

  /**
   * EditText extends TextView, so this input could also be held as a TextView. The narrower type
   * lets callers use EditText methods on it without a cast.
   */
  @NonNull
  public final EditText pointAnswerInput;

  @NonNull
  public final TextView pointDescr;

  @NonNull
  public final TextView pointHeaderText;

  @NonNull
  public final ImageView pointIconImg;

  @NonNull
  public final LinearLayout pointIconLayout;

  @NonNull
  public final TextView pointPlace;

  @NonNull
  public final EditText popupCommentArea;

  /**
   * Shares the root's class but is always a different view. findChildViewById searches the root's
   * children and their subtrees, never the root itself, so the root cannot satisfy this id.
   */
  @NonNull
  public final RelativeLayout popupCommentLayout;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingHeader;

  @NonNull
  public final LinearLayout rentalLayout;

  @NonNull
  public final RecyclerView rentalList;

  @NonNull
  public final Button sendCommentToServer;

  @NonNull
  public final LinearLayout soundContainer;

  @NonNull
  public final ImageView soundContinueBtn;

  @NonNull
  public final ProgressBar soundLoadingProgress;

  @NonNull
  public final ImageView soundPauseBtn;

  @NonNull
  public final ProgressBar soundProgress;

  @NonNull
  public final ImageView soundStopBtn;

  @NonNull
  public final Button startRentBtn;

  /**
   * Typed ImageView, while take_pic_btn below is an ImageButton. Because ImageButton extends
   * ImageView, an ImageButton under take_img_btn would still bind here, but an ImageView under
   * take_pic_btn would not.
   */
  @NonNull
  public final ImageView takeImgBtn;

  @NonNull
  public final ImageButton takePicBtn;

  @NonNull
  public final LinearLayout textToSpeechLayout;

  @NonNull
  public final ConstraintLayout topPartLayout;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  @NonNull
  public final TextView wpEventDuration;

  @NonNull
  public final TextView wpStartDate;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * checked for null. The parameter order must match the argument order at the single call in
   * bind. Many neighbours share a type, such as companionImage and companionImageSecondary or
   * soundLoadingProgress and soundProgress, so a swap would still compile but bind the wrong view.
   */
  private WaypointViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView adminEditBtn,
      @NonNull TextView answerLaterInfoText, @NonNull Button answerOkBtn,
      @NonNull LinearLayout answerOptionsGroup, @NonNull LinearLayout audioLayout,
      @NonNull ImageButton backBtn, @NonNull LinearLayout bookingsLayout,
      @NonNull RecyclerView bookingsList, @NonNull Button bookingsPageBtn,
      @NonNull ConstraintLayout bottomNavbar, @NonNull LinearLayout callToActionForPictureLayout,
      @NonNull ImageView companionImage, @NonNull ImageView companionImageSecondary,
      @NonNull LinearLayout companionLayout, @NonNull TextView companionText,
      @NonNull ImageButton deleteCurrentComment, @NonNull ViewPager2 galleryViewPager,
      @NonNull ImageView gamifyCloseBtn, @NonNull ConstraintLayout gamifyLayout,
      @NonNull ImageButton getPredefinedComments, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView imageView4, @NonNull ScrollView mainScrollView,
      @NonNull ConstraintLayout mainSoundLayout, @NonNull ImageButton navDirectionsBtn,
      @NonNull ImageButton navFavoriteBtn, @NonNull Button navManualDetectionBtn,
      @NonNull ImageButton navMoreBtn, @NonNull ImageButton navShareBtn,
      @NonNull TextView objectPaymentBtn, @NonNull Button openFloorPlanBtn,
      @NonNull EditText pointAnswerInput, @NonNull TextView pointDescr,
      @NonNull TextView pointHeaderText, @NonNull ImageView pointIconImg,
      @NonNull LinearLayout pointIconLayout, @NonNull TextView pointPlace,
      @NonNull EditText popupCommentArea, @NonNull RelativeLayout popupCommentLayout,
      @NonNull TextView questionText, @NonNull RatingBar ratingBar, @NonNull TextView ratingHeader,
      @NonNull LinearLayout rentalLayout, @NonNull RecyclerView rentalList,
      @NonNull Button sendCommentToServer, @NonNull LinearLayout soundContainer,
      @NonNull ImageView soundContinueBtn, @NonNull ProgressBar soundLoadingProgress,
      @NonNull ImageView soundPauseBtn, @NonNull ProgressBar soundProgress,
      @NonNull ImageView soundStopBtn, @NonNull Button startRentBtn, @NonNull ImageView takeImgBtn,
      @NonNull ImageButton takePicBtn, @NonNull LinearLayout textToSpeechLayout,
      @NonNull ConstraintLayout topPartLayout, @NonNull WormDotsIndicator wormDotsIndicator,
      @NonNull TextView wpEventDuration, @NonNull TextView wpStartDate) {
    // Plain reference stores with no checks of their own; the @NonNull promise on every field
    // rests on bind having tested each value first.
    this.rootView = rootView;
    this.adminEditBtn = adminEditBtn;
    this.answerLaterInfoText = answerLaterInfoText;
    this.answerOkBtn = answerOkBtn;
    this.answerOptionsGroup = answerOptionsGroup;
    this.audioLayout = audioLayout;
    this.backBtn = backBtn;
    this.bookingsLayout = bookingsLayout;
    this.bookingsList = bookingsList;
    this.bookingsPageBtn = bookingsPageBtn;
    this.bottomNavbar = bottomNavbar;
    this.callToActionForPictureLayout = callToActionForPictureLayout;
    this.companionImage = companionImage;
    this.companionImageSecondary = companionImageSecondary;
    this.companionLayout = companionLayout;
    this.companionText = companionText;
    this.deleteCurrentComment = deleteCurrentComment;
    this.galleryViewPager = galleryViewPager;
    this.gamifyCloseBtn = gamifyCloseBtn;
    this.gamifyLayout = gamifyLayout;
    this.getPredefinedComments = getPredefinedComments;
    this.headerLayout = headerLayout;
    this.imageView4 = imageView4;
    this.mainScrollView = mainScrollView;
    this.mainSoundLayout = mainSoundLayout;
    this.navDirectionsBtn = navDirectionsBtn;
    this.navFavoriteBtn = navFavoriteBtn;
    this.navManualDetectionBtn = navManualDetectionBtn;
    this.navMoreBtn = navMoreBtn;
    this.navShareBtn = navShareBtn;
    this.objectPaymentBtn = objectPaymentBtn;
    this.openFloorPlanBtn = openFloorPlanBtn;
    this.pointAnswerInput = pointAnswerInput;
    this.pointDescr = pointDescr;
    this.pointHeaderText = pointHeaderText;
    this.pointIconImg = pointIconImg;
    this.pointIconLayout = pointIconLayout;
    this.pointPlace = pointPlace;
    this.popupCommentArea = popupCommentArea;
    this.popupCommentLayout = popupCommentLayout;
    this.questionText = questionText;
    this.ratingBar = ratingBar;
    this.ratingHeader = ratingHeader;
    this.rentalLayout = rentalLayout;
    this.rentalList = rentalList;
    this.sendCommentToServer = sendCommentToServer;
    this.soundContainer = soundContainer;
    this.soundContinueBtn = soundContinueBtn;
    this.soundLoadingProgress = soundLoadingProgress;
    this.soundPauseBtn = soundPauseBtn;
    this.soundProgress = soundProgress;
    this.soundStopBtn = soundStopBtn;
    this.startRentBtn = startRentBtn;
    this.takeImgBtn = takeImgBtn;
    this.takePicBtn = takePicBtn;
    this.textToSpeechLayout = textToSpeechLayout;
    this.topPartLayout = topPartLayout;
    this.wormDotsIndicator = wormDotsIndicator;
    this.wpEventDuration = wpEventDuration;
    this.wpStartDate = wpStartDate;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers can use RelativeLayout methods without a
   * cast. It returns the same view on every call: the one that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With no container to build them from, the inflater does not turn the
   * root's layout_ attributes into layout params, and the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static WaypointViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. If attachToParent is false, parent may be null and serves only as the source of
   * layout params.
   */
  @NonNull
  public static WaypointViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's class while leaving the view detached. The call then returns the layout's own root
    // rather than the parent, which bind needs because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.waypoint_view, parent, false);
    // Attaches only after inflation, so the root carries the layout params derived above. A
    // freshly inflated, detached root has no parent yet, so addView does not meet an
    // already-parented child here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step. If a lookup fails, the new root has already been added to
    // parent even though the exception means no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout. It performs 59 lookups in a fixed order, each
   * a fresh search starting at the root's children, and stops at the first one that returns null.
   */
  @NonNull
  public static WaypointViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // The labelled block is the single exit for every failure. Success returns from inside the
    // block, so the code after it runs only after a break, with id holding the id of the lookup
    // that failed.
    missingId: {
      // The lookups follow the field order, and that order decides which id is reported. For
      // example, if back_btn and wp_start_date are both absent, the break happens at back_btn, the
      // sixth lookup, and wp_start_date is never searched for.
      id = R.id.admin_edit_btn;
      // findChildViewById returns its match typed as the variable it is assigned to. A view found
      // under this id that is not a TextView makes the assignment throw ClassCastException rather
      // than the missing-view exception below.
      TextView adminEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (adminEditBtn == null) {
        break missingId;
      }

      // The ids here mix camelCase and snake_case. Each R.id constant mirrors the android:id in
      // the layout, so renaming an id there renames or removes the constant and this line no
      // longer compiles.
      id = R.id.answerLaterInfoText;
      TextView answerLaterInfoText = ViewBindings.findChildViewById(rootView, id);
      if (answerLaterInfoText == null) {
        break missingId;
      }

      id = R.id.answerOkBtn;
      Button answerOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (answerOkBtn == null) {
        break missingId;
      }

      id = R.id.answerOptionsGroup;
      LinearLayout answerOptionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerOptionsGroup == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bookings_layout;
      LinearLayout bookingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookingsLayout == null) {
        break missingId;
      }

      id = R.id.bookings_list;
      RecyclerView bookingsList = ViewBindings.findChildViewById(rootView, id);
      if (bookingsList == null) {
        break missingId;
      }

      id = R.id.bookings_page_btn;
      Button bookingsPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (bookingsPageBtn == null) {
        break missingId;
      }

      id = R.id.bottom_navbar;
      ConstraintLayout bottomNavbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavbar == null) {
        break missingId;
      }

      id = R.id.call_to_action_for_picture_layout;
      LinearLayout callToActionForPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (callToActionForPictureLayout == null) {
        break missingId;
      }

      id = R.id.companion_image;
      ImageView companionImage = ViewBindings.findChildViewById(rootView, id);
      if (companionImage == null) {
        break missingId;
      }

      id = R.id.companion_image_secondary;
      ImageView companionImageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (companionImageSecondary == null) {
        break missingId;
      }

      id = R.id.companion_layout;
      LinearLayout companionLayout = ViewBindings.findChildViewById(rootView, id);
      if (companionLayout == null) {
        break missingId;
      }

      id = R.id.companion_text;
      TextView companionText = ViewBindings.findChildViewById(rootView, id);
      if (companionText == null) {
        break missingId;
      }

      id = R.id.delete_current_comment;
      ImageButton deleteCurrentComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteCurrentComment == null) {
        break missingId;
      }

      id = R.id.gallery_view_pager;
      ViewPager2 galleryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.gamify_close_btn;
      ImageView gamifyCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (gamifyCloseBtn == null) {
        break missingId;
      }

      id = R.id.gamify_layout;
      ConstraintLayout gamifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (gamifyLayout == null) {
        break missingId;
      }

      id = R.id.get_predefined_comments;
      ImageButton getPredefinedComments = ViewBindings.findChildViewById(rootView, id);
      if (getPredefinedComments == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Looked up like every other id. A view found under image_view_4 must be an ImageView or a
      // subclass of it, or the assignment throws.
      id = R.id.image_view_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.mainSoundLayout;
      ConstraintLayout mainSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainSoundLayout == null) {
        break missingId;
      }

      id = R.id.nav_directions_btn;
      ImageButton navDirectionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (navDirectionsBtn == null) {
        break missingId;
      }

      id = R.id.nav_favorite_btn;
      ImageButton navFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (navFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.nav_manual_detection_btn;
      Button navManualDetectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (navManualDetectionBtn == null) {
        break missingId;
      }

      id = R.id.nav_more_btn;
      ImageButton navMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (navMoreBtn == null) {
        break missingId;
      }

      id = R.id.nav_share_btn;
      ImageButton navShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (navShareBtn == null) {
        break missingId;
      }

      id = R.id.object_payment_btn;
      TextView objectPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (objectPaymentBtn == null) {
        break missingId;
      }

      id = R.id.open_floor_plan_btn;
      Button openFloorPlanBtn = ViewBindings.findChildViewById(rootView, id);
      if (openFloorPlanBtn == null) {
        break missingId;
      }

      id = R.id.pointAnswerInput;
      EditText pointAnswerInput = ViewBindings.findChildViewById(rootView, id);
      if (pointAnswerInput == null) {
        break missingId;
      }

      id = R.id.point_descr;
      TextView pointDescr = ViewBindings.findChildViewById(rootView, id);
      if (pointDescr == null) {
        break missingId;
      }

      id = R.id.point_header_text;
      TextView pointHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (pointHeaderText == null) {
        break missingId;
      }

      id = R.id.point_icon_img;
      ImageView pointIconImg = ViewBindings.findChildViewById(rootView, id);
      if (pointIconImg == null) {
        break missingId;
      }

      id = R.id.point_icon_layout;
      LinearLayout pointIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointIconLayout == null) {
        break missingId;
      }

      id = R.id.point_place;
      TextView pointPlace = ViewBindings.findChildViewById(rootView, id);
      if (pointPlace == null) {
        break missingId;
      }

      id = R.id.popup_comment_area;
      EditText popupCommentArea = ViewBindings.findChildViewById(rootView, id);
      if (popupCommentArea == null) {
        break missingId;
      }

      id = R.id.popup_comment_layout;
      RelativeLayout popupCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupCommentLayout == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingHeader;
      TextView ratingHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratingHeader == null) {
        break missingId;
      }

      id = R.id.rental_layout;
      LinearLayout rentalLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentalLayout == null) {
        break missingId;
      }

      id = R.id.rental_list;
      RecyclerView rentalList = ViewBindings.findChildViewById(rootView, id);
      if (rentalList == null) {
        break missingId;
      }

      id = R.id.send_comment_to_server;
      Button sendCommentToServer = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentToServer == null) {
        break missingId;
      }

      id = R.id.sound_container;
      LinearLayout soundContainer = ViewBindings.findChildViewById(rootView, id);
      if (soundContainer == null) {
        break missingId;
      }

      id = R.id.sound_continue_btn;
      ImageView soundContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundContinueBtn == null) {
        break missingId;
      }

      id = R.id.sound_loading_progress;
      ProgressBar soundLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (soundLoadingProgress == null) {
        break missingId;
      }

      id = R.id.sound_pause_btn;
      ImageView soundPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundPauseBtn == null) {
        break missingId;
      }

      id = R.id.sound_progress;
      ProgressBar soundProgress = ViewBindings.findChildViewById(rootView, id);
      if (soundProgress == null) {
        break missingId;
      }

      id = R.id.sound_stop_btn;
      ImageView soundStopBtn = ViewBindings.findChildViewById(rootView, id);
      if (soundStopBtn == null) {
        break missingId;
      }

      id = R.id.start_rent_btn;
      Button startRentBtn = ViewBindings.findChildViewById(rootView, id);
      if (startRentBtn == null) {
        break missingId;
      }

      id = R.id.take_img_btn;
      ImageView takeImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (takeImgBtn == null) {
        break missingId;
      }

      id = R.id.take_pic_btn;
      ImageButton takePicBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePicBtn == null) {
        break missingId;
      }

      id = R.id.textToSpeechLayout;
      LinearLayout textToSpeechLayout = ViewBindings.findChildViewById(rootView, id);
      if (textToSpeechLayout == null) {
        break missingId;
      }

      id = R.id.topPartLayout;
      ConstraintLayout topPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (topPartLayout == null) {
        break missingId;
      }

      // A WormDotsIndicator is looked up the same way as the framework views. If it is absent it
      // is reported through the same exception, and if a view of another class is found it fails
      // the same assignment cast.
      id = R.id.wormDotsIndicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      id = R.id.wp_event_duration;
      TextView wpEventDuration = ViewBindings.findChildViewById(rootView, id);
      if (wpEventDuration == null) {
        break missingId;
      }

      // This is the last lookup. Passing it is the only route to the constructor call below.
      id = R.id.wp_start_date;
      TextView wpStartDate = ViewBindings.findChildViewById(rootView, id);
      if (wpStartDate == null) {
        break missingId;
      }

      // Reached only when all 59 lookups succeeded. The RelativeLayout cast is the final check and
      // throws ClassCastException, not the missing-view error, when the root is some other class.
      // The arguments follow the constructor's parameter order exactly.
      return new WaypointViewBinding((RelativeLayout) rootView, adminEditBtn, answerLaterInfoText,
          answerOkBtn, answerOptionsGroup, audioLayout, backBtn, bookingsLayout, bookingsList,
          bookingsPageBtn, bottomNavbar, callToActionForPictureLayout, companionImage,
          companionImageSecondary, companionLayout, companionText, deleteCurrentComment,
          galleryViewPager, gamifyCloseBtn, gamifyLayout, getPredefinedComments, headerLayout,
          imageView4, mainScrollView, mainSoundLayout, navDirectionsBtn, navFavoriteBtn,
          navManualDetectionBtn, navMoreBtn, navShareBtn, objectPaymentBtn, openFloorPlanBtn,
          pointAnswerInput, pointDescr, pointHeaderText, pointIconImg, pointIconLayout, pointPlace,
          popupCommentArea, popupCommentLayout, questionText, ratingBar, ratingHeader, rentalLayout,
          rentalList, sendCommentToServer, soundContainer, soundContinueBtn, soundLoadingProgress,
          soundPauseBtn, soundProgress, soundStopBtn, startRentBtn, takeImgBtn, takePicBtn,
          textToSpeechLayout, topPartLayout, wormDotsIndicator, wpEventDuration, wpStartDate);
    }
    // getResourceName yields the package:type/entry form. A missing R.id.back_btn, for example, is
    // reported as "ee.jallebex.navicup.senddataandimage:id/back_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that want to handle it must
    // catch that type. The message carries the resolved resource name rather than the raw integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
