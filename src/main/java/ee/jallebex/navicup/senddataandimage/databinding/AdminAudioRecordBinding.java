/*
 * Binds the views of the audio recording layout, whose buttons are MaterialButtons, to final
 * fields rooted at a ConstraintLayout. Creation goes from inflate to bind, or straight to bind on
 * an existing tree. bind checks each of the nine required ids in turn and throws
 * NullPointerException with the first missing one's resource name, so a binding never holds a null
 * view. No recording state or listeners are kept here; the fields only reference views.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ee.jallebex.navicup.senddataandimage.R;

public final class AdminAudioRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so Material-only button methods are reachable without a cast.
   */
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final TextView recMaxTimeView;

  @NonNull
  public final TextView recTimeView;

  @NonNull
  public final LinearLayout recordBtnLayout;

  @NonNull
  public final MaterialButton recordStartBtn;

  @NonNull
  public final LinearLayout recordStartLayout;

  @NonNull
  public final MaterialButton recordStopBtn;

  @NonNull
  public final MaterialButton saveBtn;

  private AdminAudioRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull ImageView micImage,
      @NonNull TextView recMaxTimeView, @NonNull TextView recTimeView,
      @NonNull LinearLayout recordBtnLayout, @NonNull MaterialButton recordStartBtn,
      @NonNull LinearLayout recordStartLayout, @NonNull MaterialButton recordStopBtn,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.micImage = micImage;
    this.recMaxTimeView = recMaxTimeView;
    this.recTimeView = recTimeView;
    this.recordBtnLayout = recordBtnLayout;
    this.recordStartBtn = recordStartBtn;
    this.recordStartLayout = recordStartLayout;
    this.recordStopBtn = recordStopBtn;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static AdminAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.admin_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminAudioRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // cancel_btn is also used by the confirm-text layout; because the search runs under
      // rootView, the same id resolves to the button in whichever tree is passed.
      id = R.id.cancel_btn;
      // If the view under cancel_btn is a plain Button rather than a MaterialButton, this cast
      // throws ClassCastException instead of reaching the missing-view path.
      MaterialButton cancelBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.micImage;
      ImageView micImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.rec_max_time_view;
      TextView recMaxTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recMaxTimeView == null) {
        break missingId;
      }

      id = R.id.rec_time_view;
      TextView recTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recTimeView == null) {
        break missingId;
      }

      id = R.id.recordBtnLayout;
      LinearLayout recordBtnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordBtnLayout == null) {
        break missingId;
      }

      id = R.id.record_start_btn;
      MaterialButton recordStartBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (recordStartBtn == null) {
        break missingId;
      }

      id = R.id.record_start_layout;
      LinearLayout recordStartLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordStartLayout == null) {
        break missingId;
      }

      id = R.id.record_stop_btn;
      MaterialButton recordStopBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (recordStopBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Reached only with all nine views non-null; the root is cast to ConstraintLayout here.
      return new AdminAudioRecordBinding((ConstraintLayout) rootView, cancelBtn, micImage,
          recMaxTimeView, recTimeView, recordBtnLayout, recordStartBtn, recordStartLayout,
          recordStopBtn, saveBtn);
    }
    // For a missing save_btn the message ends in id/save_btn, since that was the last id assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
