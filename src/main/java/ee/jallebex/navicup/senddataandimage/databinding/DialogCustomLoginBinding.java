/*
 * Binds the dialog_custom_login layout to two text views for messages and two input fields under a
 * LinearLayout root. Either inflate method creates the layout and calls bind, which finds
 * error_text, info_text, password and username in that order. A missing view makes bind throw a
 * NullPointerException naming it, so a returned binding has all four fields set. Reading the
 * inputs or showing errors is left to the caller.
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

import ee.jallebex.navicup.senddataandimage.R;

public final class DialogCustomLoginBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Only found by bind; its text and visibility stay as the layout sets them until the caller
   * changes them.
   */
  public final TextView errorText;

  public final TextView infoText;

  public final EditText password;

  public final EditText username;

  private DialogCustomLoginBinding(LinearLayout rootView, TextView errorText,
      TextView infoText, EditText password, EditText username) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.infoText = infoText;
    this.password = password;
    this.username = username;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters.
   */
  public static DialogCustomLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCustomLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; addView attaches it
    // afterwards when asked and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_custom_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCustomLoginBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first miss; if username alone is absent, three lookups succeed and the
      // error names username.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element is one; otherwise
      // ClassCastException is thrown here.
      return new DialogCustomLoginBinding((LinearLayout) rootView, errorText, infoText, password,
          username);
    }
    // At this point id holds the failed ID, and getResourceName gives its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
