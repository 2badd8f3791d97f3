/*
 * Binds the map_user_menu layout, a LinearLayout with one close ImageButton and four Buttons, to
 * typed fields. inflate creates the tree and forwards its root to bind. bind resolves the five
 * children by ID in a fixed order, then either returns a filled instance or throws a
 * NullPointerException naming the first ID it could not find.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class MapUserMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final Button groupLocationBtn;

  @NonNull
  public final Button menuUserLevelBtn;

  @NonNull
  public final Button registerUserBtn;

  @NonNull
  public final Button resetAccountBtn;

  /**
   * Private, so every instance comes from bind after each of the five views has been found.
   */
  private MapUserMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull Button groupLocationBtn, @NonNull Button menuUserLevelBtn,
      @NonNull Button registerUserBtn, @NonNull Button resetAccountBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.groupLocationBtn = groupLocationBtn;
    this.menuUserLevelBtn = menuUserLevelBtn;
    this.registerUserBtn = registerUserBtn;
    this.resetAccountBtn = resetAccountBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens separately below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; any other type throws ClassCastException at the final cast,
   * but only after all five lookups have succeeded.
   */
  @NonNull
  public static MapUserMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if register_user_btn is missing, close_btn, group_location_btn and
    // menu_user_level_btn are found first, id is left at R.id.register_user_btn, and the code
    // after this block reports that name.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.group_location_btn;
      Button groupLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupLocationBtn == null) {
        break missingId;
      }

      id = R.id.menu_user_level_btn;
      Button menuUserLevelBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuUserLevelBtn == null) {
        break missingId;
      }

      id = R.id.register_user_btn;
      Button registerUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerUserBtn == null) {
        break missingId;
      }

      id = R.id.reset_account_btn;
      Button resetAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetAccountBtn == null) {
        break missingId;
      }

      return new MapUserMenuBinding((LinearLayout) rootView, closeBtn, groupLocationBtn,
          menuUserLevelBtn, registerUserBtn, resetAccountBtn);
    }
    // Reached only through a break; the resource name of the ID still held in id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
