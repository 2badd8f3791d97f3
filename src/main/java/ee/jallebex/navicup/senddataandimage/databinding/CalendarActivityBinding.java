/*
 * Binds the calendar_activity layout: a ConstraintLayout root with a back button, a center
 * TextView, a Spinner, an ExpandableListView, a header ConstraintLayout, a search EditText and a
 * RecyclerView. inflate creates the tree and bind resolves each child by id. mainlayout is not
 * looked up; it is the root itself, so it and getRoot() return the same object. headerLayout, by
 * contrast, is a separate ConstraintLayout found below the root. bind throws a
 * NullPointerException naming the first child it cannot find, and the fields stay fixed to the
 * resolved views afterwards.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ee.jallebex.navicup.senddataandimage.R;

public final class CalendarActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final Spinner distSpinnerBtn;

  @NonNull
  public final ExpandableListView eventLists;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout mainlayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView stagesList;

  private CalendarActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull TextView centerText,
      @NonNull Spinner distSpinnerBtn, @NonNull ExpandableListView eventLists,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout mainlayout,
      @NonNull EditText searchInput, @NonNull RecyclerView stagesList) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.centerText = centerText;
    this.distSpinnerBtn = distSpinnerBtn;
    this.eventLists = eventLists;
    this.headerLayout = headerLayout;
    this.mainlayout = mainlayout;
    this.searchInput = searchInput;
    this.stagesList = stagesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's root rather than the parent. That root is
    // what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: backBtn, centerText, distSpinnerBtn, eventLists, headerLayout,
    // search_input, stagesList. Since id is updated just before each one, a break reports the
    // first missing view in that sequence.
    missingId: {
      id = R.id.backBtn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.centerText;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.distSpinnerBtn;
      Spinner distSpinnerBtn = ViewBindings.findChildViewById(rootView, id);
      if (distSpinnerBtn == null) {
        break missingId;
      }

      id = R.id.eventLists;
      ExpandableListView eventLists = ViewBindings.findChildViewById(rootView, id);
      if (eventLists == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // mainlayout takes no id lookup and cannot trigger the missing-view error. id therefore
      // still holds headerLayout's id until the next step reassigns it.
      ConstraintLayout mainlayout = (ConstraintLayout) rootView;

      // The layout id is search_input, not the field name searchInput. Renaming it in the layout
      // requires this lookup to match.
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.stagesList;
      RecyclerView stagesList = ViewBindings.findChildViewById(rootView, id);
      if (stagesList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. A root that is not a ConstraintLayout fails on
      // the cast with a ClassCastException.
      return new CalendarActivityBinding((ConstraintLayout) rootView, backBtn, centerText,
          distSpinnerBtn, eventLists, headerLayout, mainlayout, searchInput, stagesList);
    }
    // The resource name, such as package:id/stagesList, identifies the missing child in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
