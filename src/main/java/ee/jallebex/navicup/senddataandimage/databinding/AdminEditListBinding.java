/*
 * Wraps the admin_edit_list layout and exposes its root ConstraintLayout, a ListView and a cancel
 * MaterialButton as typed fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by id and either builds the binding or throws when one is
 * missing. Callers show getRoot() and reach the child views through the public fields.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ee.jallebex.navicup.senddataandimage.R;

public final class AdminEditListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView buttonsListView;

  @NonNull
  public final MaterialButton cancelBtn;

  private AdminEditListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView buttonsListView, @NonNull MaterialButton cancelBtn) {
    this.rootView = rootView;
    this.buttonsListView = buttonsListView;
    this.cancelBtn = cancelBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminEditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminEditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root, which
    // bind needs, while parent still supplies layout params. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.admin_edit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminEditListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the first view not found. buttonsListView is checked before cancelBtn.
    missingId: {
      id = R.id.buttonsListView;
      ListView buttonsListView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsListView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      return new AdminEditListBinding((ConstraintLayout) rootView, buttonsListView, cancelBtn);
    }
    // The numeric id becomes its full resource name, for example package:id/cancelBtn, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
