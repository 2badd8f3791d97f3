/*
 * Binds the map_settings_menu layout, a LinearLayout with twelve Button children and one
 * ImageButton, to typed fields so calling code can attach listeners to each menu entry or change
 * its state directly. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind resolves every required child by ID and builds the instance through the private
 * constructor, or throws a NullPointerException naming the first ID it could not find. Only the
 * view references are kept.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class MapSettingsMenuBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatAndQuestionBtn;

  /**
   * The only ImageButton among the fields; every other entry is typed Button.
   */
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final Button makeDonationBtn;

  @NonNull
  public final Button menuGalleryToggleBtn;

  @NonNull
  public final Button menuNotifyTrackDeviateBtn;

  @NonNull
  public final Button menuParkToggleBtn;

  @NonNull
  public final Button menuPocketModeBtn;

  @NonNull
  public final Button menuPriorityQueueBtn;

  @NonNull
  public final Button menuShowMyTrackBtn;

  @NonNull
  public final Button menuTtsToggleBtn;

  @NonNull
  public final Button offlineMapBtn;

  @NonNull
  public final Button shareBtn;

  /**
   * Private, so instances come only from bind, after all thirteen child lookups have returned
   * non-null views.
   */
  private MapSettingsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button chatAndQuestionBtn, @NonNull ImageButton closeBtn, @NonNull Button infoBtn,
      @NonNull Button makeDonationBtn, @NonNull Button menuGalleryToggleBtn,
      @NonNull Button menuNotifyTrackDeviateBtn, @NonNull Button menuParkToggleBtn,
      @NonNull Button menuPocketModeBtn, @NonNull Button menuPriorityQueueBtn,
      @NonNull Button menuShowMyTrackBtn, @NonNull Button menuTtsToggleBtn,
      @NonNull Button offlineMapBtn, @NonNull Button shareBtn) {
    this.rootView = rootView;
    this.chatAndQuestionBtn = chatAndQuestionBtn;
    this.closeBtn = closeBtn;
    this.infoBtn = infoBtn;
    this.makeDonationBtn = makeDonationBtn;
    this.menuGalleryToggleBtn = menuGalleryToggleBtn;
    this.menuNotifyTrackDeviateBtn = menuNotifyTrackDeviateBtn;
    this.menuParkToggleBtn = menuParkToggleBtn;
    this.menuPocketModeBtn = menuPocketModeBtn;
    this.menuPriorityQueueBtn = menuPriorityQueueBtn;
    this.menuShowMyTrackBtn = menuShowMyTrackBtn;
    this.menuTtsToggleBtn = menuTtsToggleBtn;
    this.offlineMapBtn = offlineMapBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the menu with no parent, so nothing is attached and the root's layout parameters are
   * not resolved against a container.
   */
  @NonNull
  public static MapSettingsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSettingsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.map_settings_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of map_settings_menu; a root of another type passes the
   * lookups and then fails with ClassCastException at the final cast.
   */
  @NonNull
  public static MapSettingsMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it at the first missing child; the thirteen
    // checks run in the order written and stop at the first miss.
    missingId: {
      id = R.id.chat_and_question_btn;
      Button chatAndQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatAndQuestionBtn == null) {
        break missingId;
      }

      // R.id.close_btn is also looked up by MapUserMenuBinding; each binding searches only beneath
      // the root it was given, so neither finds the other's button.
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.info_btn;
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.make_donation_btn;
      Button makeDonationBtn = ViewBindings.findChildViewById(rootView, id);
      if (makeDonationBtn == null) {
        break missingId;
      }

      id = R.id.menu_gallery_toggle_btn;
      Button menuGalleryToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuGalleryToggleBtn == null) {
        break missingId;
      }

      id = R.id.menu_notify_track_deviate_btn;
      Button menuNotifyTrackDeviateBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuNotifyTrackDeviateBtn == null) {
        break missingId;
      }

      id = R.id.menu_park_toggle_btn;
      Button menuParkToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuParkToggleBtn == null) {
        break missingId;
      }

      id = R.id.menu_pocket_mode_btn;
      Button menuPocketModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuPocketModeBtn == null) {
        break missingId;
      }

      id = R.id.menu_priority_queue_btn;
      Button menuPriorityQueueBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuPriorityQueueBtn == null) {
        break missingId;
      }

      id = R.id.menu_show_my_track_btn;
      Button menuShowMyTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuShowMyTrackBtn == null) {
        break missingId;
      }

      id = R.id.menu_tts_toggle_btn;
      Button menuTtsToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuTtsToggleBtn == null) {
        break missingId;
      }

      id = R.id.offline_map_btn;
      Button offlineMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new MapSettingsMenuBinding((LinearLayout) rootView, chatAndQuestionBtn, closeBtn,
          infoBtn, makeDonationBtn, menuGalleryToggleBtn, menuNotifyTrackDeviateBtn,
          menuParkToggleBtn, menuPocketModeBtn, menuPriorityQueueBtn, menuShowMyTrackBtn,
          menuTtsToggleBtn, offlineMapBtn, shareBtn);
    }
    // For example, with share_btn absent, the twelve earlier lookups succeed, id is R.id.share_btn
    // at the break, and the message is the fixed prefix followed by a name ending in id/share_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
