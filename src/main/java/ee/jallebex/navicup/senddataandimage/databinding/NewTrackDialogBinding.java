/*
 * Binds the new_track_dialog layout to typed fields. Its LinearLayout root holds a track-name
 * EditText, a stage Spinner, three Buttons and an inner LinearLayout. inflate builds the tree and
 * forwards it to bind, which resolves all six children by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class NewTrackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button continueTrackBtn;

  @NonNull
  public final Button freshTrackBtn;

  @NonNull
  public final Spinner selectStageSpinner;

  @NonNull
  public final EditText trackNameInput;

  /**
   * Private, so instances exist only after bind has found all six child views.
   */
  private NewTrackDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLayout,
      @NonNull Button cancelBtn, @NonNull Button continueTrackBtn, @NonNull Button freshTrackBtn,
      @NonNull Spinner selectStageSpinner, @NonNull EditText trackNameInput) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.continueTrackBtn = continueTrackBtn;
    this.freshTrackBtn = freshTrackBtn;
    this.selectStageSpinner = selectStageSpinner;
    this.trackNameInput = trackNameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewTrackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewTrackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true, the view is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.new_track_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; any other type fails with ClassCastException at the final
   * cast, after all lookups succeed.
   */
  @NonNull
  public static NewTrackDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if fresh_track_btn is missing, btn_layout, cancel_btn and continue_track_btn are
    // found first, id holds R.id.fresh_track_btn at the break, and the spinner and text input are
    // never searched.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continue_track_btn;
      Button continueTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueTrackBtn == null) {
        break missingId;
      }

      id = R.id.fresh_track_btn;
      Button freshTrackBtn = ViewBindings.findChildViewById(rootView, id);
      if (freshTrackBtn == null) {
        break missingId;
      }

      id = R.id.select_stage_spinner;
      Spinner selectStageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectStageSpinner == null) {
        break missingId;
      }

      id = R.id.track_name_input;
      EditText trackNameInput = ViewBindings.findChildViewById(rootView, id);
      if (trackNameInput == null) {
        break missingId;
      }

      return new NewTrackDialogBinding((LinearLayout) rootView, btnLayout, cancelBtn,
          continueTrackBtn, freshTrackBtn, selectStageSpinner, trackNameInput);
    }
    // Reached only by a break; the message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
