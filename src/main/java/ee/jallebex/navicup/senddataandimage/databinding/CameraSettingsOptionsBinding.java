/*
 * Binds the camera_settings_options layout: a LinearLayout root with three CheckBoxes and a header
 * TextView. inflate creates the tree and bind looks up the four children by id. bind returns the
 * binding only when all four exist and otherwise throws a NullPointerException naming the first
 * missing one. Callers read and set the check state and the header text through the fields, which
 * stay fixed to the resolved views.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class CameraSettingsOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxCompanion;

  @NonNull
  public final CheckBox checkboxEventName;

  @NonNull
  public final CheckBox checkboxPointName;

  @NonNull
  public final TextView dialogHeader;

  private CameraSettingsOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxCompanion, @NonNull CheckBox checkboxEventName,
      @NonNull CheckBox checkboxPointName, @NonNull TextView dialogHeader) {
    this.rootView = rootView;
    this.checkboxCompanion = checkboxCompanion;
    this.checkboxEventName = checkboxEventName;
    this.checkboxPointName = checkboxPointName;
    this.dialogHeader = dialogHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSettingsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as this layout's root instead of the parent. The
    // later addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.camera_settings_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSettingsOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order checkboxCompanion, checkboxEventName, checkboxPointName,
    // dialogHeader. A missing checkbox stops the block before the header is examined, so only the
    // first absent id is ever reported.
    missingId: {
      id = R.id.checkboxCompanion;
      CheckBox checkboxCompanion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCompanion == null) {
        break missingId;
      }

      id = R.id.checkboxEventName;
      CheckBox checkboxEventName = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEventName == null) {
        break missingId;
      }

      id = R.id.checkboxPointName;
      CheckBox checkboxPointName = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPointName == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TextView dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a LinearLayout, or the cast
      // throws a ClassCastException.
      return new CameraSettingsOptionsBinding((LinearLayout) rootView, checkboxCompanion,
          checkboxEventName, checkboxPointName, dialogHeader);
    }
    // Converting the id to package:id/name form makes the exception show which child the inflated
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
