/*
 * Binds the search_itemlist layout: name, description, two info texts, an image, a point icon and
 * a favorite button. Callers get these as typed fields after inflating or binding a row. inflate
 * creates the tree and defers to bind. bind looks up the seven ids in order and throws on the
 * first one it cannot find, so a returned binding never holds a null view.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class SearchItemlistBinding implements ViewBinding {
  /**
   * The row's top view, cast to ConstraintLayout in bind and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView desc;

  public final ImageButton favoriteBtn;

  public final ImageView image;

  public final TextView name;

  public final TextView otherInfoLeft;

  public final TextView otherInfoRight;

  public final ImageView pointIcon;

  private SearchItemlistBinding(ConstraintLayout rootView, TextView desc, ImageButton favoriteBtn,
      ImageView image, TextView name, TextView otherInfoLeft, TextView otherInfoRight,
      ImageView pointIcon) {
    this.rootView = rootView;
    this.desc = desc;
    this.favoriteBtn = favoriteBtn;
    this.image = image;
    this.name = name;
    this.otherInfoLeft = otherInfoLeft;
    this.otherInfoRight = otherInfoRight;
    this.pointIcon = pointIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchItemlistBinding inflate(LayoutInflater inflater) {
    // Creates a detached row with no parent layout params; for rows placed in a list, the
    // three-argument form with a parent yields correct sizing.
    return inflate(inflater, null, false);
  }

  public static SearchItemlistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the inflated row root, not parent, is returned; attaching is
    // a separate, optional step below.
    View root = inflater.inflate(R.layout.search_itemlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchItemlistBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so the error path below can name the first missing view.
    // Example: if favoriteBtn is absent, desc succeeds, the block exits with id equal to
    // R.id.favoriteBtn, and image through pointIcon are not checked.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.favoriteBtn;
      ImageButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.otherInfoLeft;
      TextView otherInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoLeft == null) {
        break missingId;
      }

      id = R.id.otherInfoRight;
      TextView otherInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoRight == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      // Only reached with all seven views non-null.
      return new SearchItemlistBinding((ConstraintLayout) rootView, desc, favoriteBtn, image, name,
          otherInfoLeft, otherInfoRight, pointIcon);
    }
    // getResourceName gives the full resource name of the failed id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
