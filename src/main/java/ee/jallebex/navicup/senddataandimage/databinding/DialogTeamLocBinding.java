/*
 * Inflates the dialog_team_loc layout, or wraps an existing view of it, and exposes its
 * LinearLayout root and seven children as final fields: three buttons, a nested LinearLayout, a
 * text view and two EditText inputs. Both inflate overloads pass the new tree to bind. bind
 * resolves each child by ID in a fixed order and builds the binding only when all are present. The
 * first missing child ends the search with a NullPointerException naming its resource.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class DialogTeamLocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * A LinearLayout nested inside the root, held apart from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button exitTeamBtn;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button joinTeamBtn;

  /**
   * EditText for the value entered into pwInput; how it is read or masked depends on the layout
   * and on callers.
   */
  @NonNull
  public final EditText pwInput;

  /**
   * EditText for the value entered into usernameInput; reading it is left to callers.
   */
  @NonNull
  public final EditText usernameInput;

  private DialogTeamLocBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout container, @NonNull Button exitTeamBtn, @NonNull TextView infoText,
      @NonNull Button joinTeamBtn, @NonNull EditText pwInput, @NonNull EditText usernameInput) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.exitTeamBtn = exitTeamBtn;
    this.infoText = infoText;
    this.joinTeamBtn = joinTeamBtn;
    this.pwInput = pwInput;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeamLocBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeamLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; addView runs only when attachToParent is true and throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_team_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeamLocBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Seven lookups run in field order; for example, if pwInput is absent, the first five succeed,
    // id becomes R.id.pwInput, and usernameInput is never searched.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.exitTeamBtn;
      Button exitTeamBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (exitTeamBtn == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.joinTeamBtn;
      Button joinTeamBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (joinTeamBtn == null) {
        break missingId;
      }

      id = R.id.pwInput;
      EditText pwInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pwInput == null) {
        break missingId;
      }

      id = R.id.usernameInput;
      EditText usernameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a LinearLayout.
      return new DialogTeamLocBinding((LinearLayout) rootView, cancelBtn, container, exitTeamBtn,
          infoText, joinTeamBtn, pwInput, usernameInput);
    }
    // The name comes from the ID held at the break, so only the first missing view is reported
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
