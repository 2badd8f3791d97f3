/*
 * Wraps the view tree of the map_layout_main layout in one object whose public final fields point
 * at its named children, so callers reach each view without their own lookups. Instances come only
 * from inflate or bind. inflate builds the tree from the layout resource and passes its root to
 * bind. bind finds each required child under that root, turns the two included views into
 * FrontActiveEventViewBinding and RentalCancelDialogBinding objects, and hands everything to the
 * private constructor. The object stores only these references, and getRoot returns the same root
 * that bind was given.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class MapLayoutMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of
   * ViewBinding.getRoot to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsFragmentContainer;

  /**
   * Holds the nested binding for the included event view rather than the raw View, so that view's
   * own children are reached through this object's fields.
   */
  @NonNull
  public final FrontActiveEventViewBinding eventInfoLayout;

  @NonNull
  public final ImageButton hLogoutBtn;

  @NonNull
  public final ImageButton hLogoutBtnLand;

  @NonNull
  public final ImageButton hMapSettingsMenu;

  @NonNull
  public final ImageButton hPointsCalendarBtn;

  @NonNull
  public final ImageButton hPointsSearchBtn;

  @NonNull
  public final ImageButton hResultsBtn;

  @NonNull
  public final ImageButton hUserMenu;

  @NonNull
  public final LinearLayout layoutInsideToolbar;

  /**
   * The same object as the root view: bind assigns it straight from rootView, so this field and
   * getRoot return one instance.
   */
  @NonNull
  public final ConstraintLayout mingiPealmine;

  @NonNull
  public final ConstraintLayout pocketModeLayout;

  @NonNull
  public final SeekBar pocketModeSeek;

  @NonNull
  public final TextView pocketModeSeekText;

  @NonNull
  public final RentalCancelDialogBinding rentalCancelDialog;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which null-checks each looked-up view before
   * making this call.
   */
  private MapLayoutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsFragmentContainer, @NonNull FrontActiveEventViewBinding eventInfoLayout,
      @NonNull ImageButton hLogoutBtn, @NonNull ImageButton hLogoutBtnLand,
      @NonNull ImageButton hMapSettingsMenu, @NonNull ImageButton hPointsCalendarBtn,
      @NonNull ImageButton hPointsSearchBtn, @NonNull ImageButton hResultsBtn,
      @NonNull ImageButton hUserMenu, @NonNull LinearLayout layoutInsideToolbar,
      @NonNull ConstraintLayout mingiPealmine, @NonNull ConstraintLayout pocketModeLayout,
      @NonNull SeekBar pocketModeSeek, @NonNull TextView pocketModeSeekText,
      @NonNull RentalCancelDialogBinding rentalCancelDialog, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsFragmentContainer = adsFragmentContainer;
    this.eventInfoLayout = eventInfoLayout;
    this.hLogoutBtn = hLogoutBtn;
    this.hLogoutBtnLand = hLogoutBtnLand;
    this.hMapSettingsMenu = hMapSettingsMenu;
    this.hPointsCalendarBtn = hPointsCalendarBtn;
    this.hPointsSearchBtn = hPointsSearchBtn;
    this.hResultsBtn = hResultsBtn;
    this.hUserMenu = hUserMenu;
    this.layoutInsideToolbar = layoutInsideToolbar;
    this.mingiPealmine = mingiPealmine;
    this.pocketModeLayout = pocketModeLayout;
    this.pocketModeSeek = pocketModeSeek;
    this.pocketModeSeekText = pocketModeSeekText;
    this.rentalCancelDialog = rentalCancelDialog;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like inflate(inflater, null, false): with no parent, the root element's layout
   * parameters are not resolved against any container and nothing is attached.
   */
  @NonNull
  public static MapLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when it is to be attached, and is then
    // added by hand below; passing parent still lets the inflater build layout parameters that
    // suit it. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.map_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of map_layout_main; a root of any other type fails
   * with ClassCastException at the cast that fills mingiPealmine.
   */
  @NonNull
  public static MapLayoutMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found; the lookups run in the order written and stop at the first miss. For
    // example, if pocket_mode_seek is absent, every earlier lookup succeeds, id holds
    // R.id.pocket_mode_seek at the break, and the exception message ends with a name of the form
    // package:id/pocket_mode_seek.
    missingId: {
      id = R.id.adsFragmentContainer;
      FrameLayout adsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.eventInfoLayout;
      View eventInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoLayout == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so the nested binding resolves its
      // own children from that view rather than from this root.
      FrontActiveEventViewBinding binding_eventInfoLayout = FrontActiveEventViewBinding.bind(eventInfoLayout);

      id = R.id.h_logout_btn;
      ImageButton hLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (hLogoutBtn == null) {
        break missingId;
      }

      id = R.id.h_logout_btn_land;
      ImageButton hLogoutBtnLand = ViewBindings.findChildViewById(rootView, id);
      if (hLogoutBtnLand == null) {
        break missingId;
      }

      id = R.id.h_map_settings_menu;
      ImageButton hMapSettingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (hMapSettingsMenu == null) {
        break missingId;
      }

      id = R.id.h_points_calendar_btn;
      ImageButton hPointsCalendarBtn = ViewBindings.findChildViewById(rootView, id);
      if (hPointsCalendarBtn == null) {
        break missingId;
      }

      id = R.id.h_points_search_btn;
      ImageButton hPointsSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (hPointsSearchBtn == null) {
        break missingId;
      }

      id = R.id.h_results_btn;
      ImageButton hResultsBtn = ViewBindings.findChildViewById(rootView, id);
      if (hResultsBtn == null) {
        break missingId;
      }

      id = R.id.h_user_menu;
      ImageButton hUserMenu = ViewBindings.findChildViewById(rootView, id);
      if (hUserMenu == null) {
        break missingId;
      }

      id = R.id.layout_inside_toolbar;
      LinearLayout layoutInsideToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsideToolbar == null) {
        break missingId;
      }

      // Taken from the root itself, with no lookup and no null check, because
      // ViewBindings.findChildViewById searches the root's children and not the root itself.
      ConstraintLayout mingiPealmine = (ConstraintLayout) rootView;

      id = R.id.pocket_mode_layout;
      ConstraintLayout pocketModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pocketModeLayout == null) {
        break missingId;
      }

      id = R.id.pocket_mode_seek;
      SeekBar pocketModeSeek = ViewBindings.findChildViewById(rootView, id);
      if (pocketModeSeek == null) {
        break missingId;
      }

      id = R.id.pocket_mode_seek_text;
      TextView pocketModeSeekText = ViewBindings.findChildViewById(rootView, id);
      if (pocketModeSeekText == null) {
        break missingId;
      }

      id = R.id.rental_cancel_dialog;
      View rentalCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (rentalCancelDialog == null) {
        break missingId;
      }
      RentalCancelDialogBinding binding_rentalCancelDialog = RentalCancelDialogBinding.bind(rentalCancelDialog);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the first argument and mingiPealmine are
      // the same object.
      return new MapLayoutMainBinding((ConstraintLayout) rootView, adsFragmentContainer,
          binding_eventInfoLayout, hLogoutBtn, hLogoutBtnLand, hMapSettingsMenu, hPointsCalendarBtn,
          hPointsSearchBtn, hResultsBtn, hUserMenu, layoutInsideToolbar, mingiPealmine,
          pocketModeLayout, pocketModeSeek, pocketModeSeekText, binding_rentalCancelDialog,
          toolbar);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its resource name for the
    // message, and an exception is thrown instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
