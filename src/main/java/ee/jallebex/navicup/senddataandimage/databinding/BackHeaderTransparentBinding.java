/*
 * Binds the back_header_transparent layout: a ConstraintLayout root containing an ImageButton
 * looked up by id. The headerLayout field is not looked up; it is the root itself. So headerLayout
 * and getRoot() return the same object, and only the back button can be reported missing. inflate
 * creates the tree and bind does the single lookup.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class BackHeaderTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ConstraintLayout headerLayout;

  private BackHeaderTransparentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ConstraintLayout headerLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackHeaderTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackHeaderTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the header root itself, so bind receives the view that
    // becomes both rootView and headerLayout.
    View root = inflater.inflate(R.layout.back_header_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackHeaderTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backBtn is the only view looked up, so it is the only id that can reach the error below.
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This cast cannot fail on a missing id, only with a ClassCastException when the root is not
      // a ConstraintLayout.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      return new BackHeaderTransparentBinding((ConstraintLayout) rootView, backBtn, headerLayout);
    }
    // Only reached when backBtn was not found below the root, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
