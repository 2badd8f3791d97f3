/*
 * Binds the answer_x_layout tree, whose root is a LinearLayout holding a confirm Button, a header
 * TextView and a second TextView. inflate creates the tree and bind looks up the three children by
 * id. bind builds the binding only when all three are found and otherwise throws, naming the first
 * missing id. Callers use getRoot() to place the view and the fields to set the text and the
 * confirm action.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import ee.jallebex.navicup.senddataandimage.R;

public final class AnswerXLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView textView;

  private AnswerXLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull TextView headerText, @NonNull TextView textView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.headerText = headerText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerXLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerXLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; the attach step after it needs
    // parent to be non-null when requested.
    View root = inflater.inflate(R.layout.answer_x_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerXLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is confirmBtn, headerText, textView. A break leaves id set to whichever of these
    // was looked up last, and that id is the one reported.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. Binding some other view type fails here with a
      // ClassCastException instead of the missing-view error.
      return new AnswerXLayoutBinding((LinearLayout) rootView, confirmBtn, headerText, textView);
    }
    // getResourceName gives the readable package:id/entry form of the integer id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
