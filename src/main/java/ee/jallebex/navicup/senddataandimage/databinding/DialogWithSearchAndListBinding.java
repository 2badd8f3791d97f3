/*
 * Inflates the dialog_with_search_and_list layout, or wraps an existing view of it, and exposes
 * its LinearLayout root, a ListView and a search EditText as final fields. Both inflate overloads
 * pass the new tree to bind. bind resolves the list first and then the search field. It returns a
 * binding only when both exist, and otherwise throws a NullPointerException naming the missing
 * one.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class DialogWithSearchAndListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ListView is exposed as-is; attaching an adapter is left to callers.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final EditText searchEditText;

  private DialogWithSearchAndListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.listView = listView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithSearchAndListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithSearchAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; addView runs only when attachToParent is true, and a null parent
    // then throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_with_search_and_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithSearchAndListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is listView then searchEditText; if both are absent, only listView is named because id
    // holds its ID at the break.
    missingId: {
      id = R.id.listView;
      ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a LinearLayout.
      return new DialogWithSearchAndListBinding((LinearLayout) rootView, listView, searchEditText);
    }
    // getResourceName turns the recorded ID into a readable "package:id/entry" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
