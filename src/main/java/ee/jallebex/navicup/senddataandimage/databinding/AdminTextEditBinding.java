/*
 * Binds the admin_text_edit layout: a ConstraintLayout root holding a cancel button, an EditText
 * and a save button. inflate creates the tree and defers to bind, which resolves each child by id
 * in a fixed order. bind returns a binding only when all three are present and otherwise throws a
 * NullPointerException naming the first absent one. The fields are final, so each binding keeps
 * pointing at the views it resolved in bind.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ee.jallebex.navicup.senddataandimage.R;

public final class AdminTextEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final EditText editTextView;

  @NonNull
  public final MaterialButton saveBtn;

  private AdminTextEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull EditText editTextView,
      @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.editTextView = editTextView;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root instead of the parent.
    // The optional addView then attaches it, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.admin_text_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminTextEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancelBtn, editTextView, saveBtn. If both cancelBtn and saveBtn
    // were missing, only cancelBtn would be reported, because id still holds its value at the
    // break.
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.editTextView;
      EditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A view of another type passed to bind
      // fails here with a ClassCastException.
      return new AdminTextEditBinding((ConstraintLayout) rootView, cancelBtn, editTextView, saveBtn);
    }
    // The resource name turns the bare integer id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
