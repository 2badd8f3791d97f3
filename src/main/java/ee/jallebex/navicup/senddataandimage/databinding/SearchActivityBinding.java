/*
 * Binds the search_activity layout: a back button, two filter buttons, a search input, a list
 * view, a loading progress bar and text, a header and a nested search layout. It also binds a
 * radio group with four sort radio buttons. Both inflate overloads funnel into bind. bind looks up
 * fourteen ids in a fixed order and constructs the binding only when every view exists, otherwise
 * throwing with the name of the first missing id. All fields are final and public, so activity
 * code reads them straight off the instance returned here. getRoot is the ConstraintLayout at the
 * top of the inflated tree.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class SearchActivityBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; distinct from searchLayout, which bind finds as a
   * separate view by its own id.
   */
  private final ConstraintLayout rootView;

  public final ImageButton backBtn;

  public final Button filterByClassStageBtn;

  public final LinearLayout headerLayout;

  public final ListView listView;

  public final ProgressBar progressLoading;

  public final TextView progressText;

  public final Button searchFilterByDist;

  public final EditText searchInput;

  /**
   * A second ConstraintLayout found by id inside the tree, not the root itself.
   */
  public final ConstraintLayout searchLayout;

  public final RadioButton sortByDist;

  public final RadioButton sortByFavorite;

  /**
   * The group and its four buttons are bound separately, so code can read the group's selection
   * and also address a single button directly.
   */
  public final RadioGroup sortByList;

  public final RadioButton sortByRating;

  public final RadioButton sortByVisits;

  private SearchActivityBinding(ConstraintLayout rootView, ImageButton backBtn,
      Button filterByClassStageBtn, LinearLayout headerLayout, ListView listView,
      ProgressBar progressLoading, TextView progressText, Button searchFilterByDist,
      EditText searchInput, ConstraintLayout searchLayout, RadioButton sortByDist,
      RadioButton sortByFavorite, RadioGroup sortByList, RadioButton sortByRating,
      RadioButton sortByVisits) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.filterByClassStageBtn = filterByClassStageBtn;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.progressLoading = progressLoading;
    this.progressText = progressText;
    this.searchFilterByDist = searchFilterByDist;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.sortByDist = sortByDist;
    this.sortByFavorite = sortByFavorite;
    this.sortByList = sortByList;
    this.sortByRating = sortByRating;
    this.sortByVisits = sortByVisits;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchActivityBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no layout params from a container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  public static SearchActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the call returns the layout root rather than parent. Any requested
    // attaching happens afterwards, and parent, if given, only shapes layout params here.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    // attachToParent true assumes parent is non-null; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchActivityBinding bind(View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id at the first absent view in
    // this order, and later views go unchecked. Example: if progress_text is missing, the lookups
    // for backBtn through progress_loading succeed, then the block exits with id equal to
    // R.id.progress_text.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.filterByClassStageBtn;
      Button filterByClassStageBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterByClassStageBtn == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.searchFilterByDist;
      Button searchFilterByDist = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterByDist == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // Looked up like the others although it shares the root's type; a null here fails the
      // binding just as any other missing view would.
      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sortByDist;
      RadioButton sortByDist = ViewBindings.findChildViewById(rootView, id);
      if (sortByDist == null) {
        break missingId;
      }

      id = R.id.sortByFavorite;
      RadioButton sortByFavorite = ViewBindings.findChildViewById(rootView, id);
      if (sortByFavorite == null) {
        break missingId;
      }

      id = R.id.sortByList;
      RadioGroup sortByList = ViewBindings.findChildViewById(rootView, id);
      if (sortByList == null) {
        break missingId;
      }

      id = R.id.sortByRating;
      RadioButton sortByRating = ViewBindings.findChildViewById(rootView, id);
      if (sortByRating == null) {
        break missingId;
      }

      id = R.id.sortByVisits;
      RadioButton sortByVisits = ViewBindings.findChildViewById(rootView, id);
      if (sortByVisits == null) {
        break missingId;
      }

      // Reached only after all fourteen views were found; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new SearchActivityBinding((ConstraintLayout) rootView, backBtn, filterByClassStageBtn,
          headerLayout, listView, progressLoading, progressText, searchFilterByDist, searchInput,
          searchLayout, sortByDist, sortByFavorite, sortByList, sortByRating, sortByVisits);
    }
    // Turns the numeric id left by the failed step into its package:type/entry resource name for a
    // readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
