/*
 * Binds the dialog_booking_code layout, a LinearLayout holding a message, a code input field and
 * two Material buttons, to typed fields. Both inflate overloads pass the inflated root to bind,
 * and bind can also take a view inflated elsewhere, such as a dialog's content. bind looks up
 * cancel_btn, code_input, dialog_message and ok_btn in that order and throws on the first one
 * missing, so a returned binding has all four fields set.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import ee.jallebex.navicup.senddataandimage.R;

public final class DialogBookingCodeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and getRoot returns it with that type, unlike the ConstraintLayout
   * roots of the header bindings.
   */
  private final LinearLayout rootView;

  public final MaterialButton cancelBtn;

  public final EditText codeInput;

  public final TextView dialogMessage;

  public final MaterialButton okBtn;

  private DialogBookingCodeBinding(LinearLayout rootView, MaterialButton cancelBtn,
      EditText codeInput, TextView dialogMessage, MaterialButton okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.codeInput = codeInput;
    this.dialogMessage = dialogMessage;
    this.okBtn = okBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the dialog layout is inflated detached and without parent layout parameters.
   */
  public static DialogBookingCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBookingCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root rather than the parent; addView
    // attaches it when attachToParent is true and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_booking_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBookingCodeBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // The found view must be a MaterialButton; a plain Button with this ID would throw
      // ClassCastException on assignment rather than reach the null check.
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new DialogBookingCodeBinding((LinearLayout) rootView, cancelBtn, codeInput,
          dialogMessage, okBtn);
    }
    // id names the first lookup that returned null, for example dialog_message when cancel_btn and
    // code_input were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
