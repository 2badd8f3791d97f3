/*
 * Binds the required child views of the pictures layout to final fields under a ConstraintLayout
 * root. inflate builds the tree from the layout resource and passes its root to bind; bind finds
 * each child by id in order and throws NullPointerException naming the first one absent, otherwise
 * it builds the binding through the private constructor.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class ActivityPicturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelFromPictureAction;

  @NonNull
  public final ListView pictureList;

  @NonNull
  public final TextView textView;

  private ActivityPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelFromPictureAction, @NonNull ListView pictureList,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cancelFromPictureAction = cancelFromPictureAction;
    this.pictureList = pictureList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind gets this layout's own root;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cancel_from_picture_action;
      Button cancelFromPictureAction = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelFromPictureAction == null) {
        break missingId;
      }

      id = R.id.picture_list;
      ListView pictureList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (pictureList == null) {
        break missingId;
      }

      // textView is an id other layouts here also use; the search is limited to the tree under
      // rootView, so a same-id view in another tree is not picked up.
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a wrong root type surfaces
      // as ClassCastException rather than the missing-view message.
      return new ActivityPicturesBinding((ConstraintLayout) rootView, cancelFromPictureAction,
          pictureList, textView);
    }
    // A resource name ending in id/picture_list, for example, identifies the view whose absence
    // broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
