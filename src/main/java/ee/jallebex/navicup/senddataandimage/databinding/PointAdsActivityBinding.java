/*
 * Binds point_ads_activity, whose RelativeLayout root holds a progress bar, two text views and a
 * ListView. Its ids are snake case and its fields camel case, so center_loader becomes
 * centerLoader and list_view becomes listView, and bind finds the views only under those
 * snake-case ids. bind checks the four ids in order and throws, naming the first one absent,
 * before any binding is built.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class PointAdsActivityBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the root to it, so the layout's top-level element must
   * be a RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar centerLoader;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView header;

  @NonNull
  public final ListView listView;

  private PointAdsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar centerLoader, @NonNull TextView centerText, @NonNull TextView header,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.centerLoader = centerLoader;
    this.centerText = centerText;
    this.header = header;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointAdsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointAdsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the later addView requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.point_ads_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointAdsActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.center_loader;
      ProgressBar centerLoader = ViewBindings.findChildViewById(rootView, id);
      if (centerLoader == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a missing child is reported
      // ahead of a wrong root type.
      return new PointAdsActivityBinding((RelativeLayout) rootView, centerLoader, centerText,
          header, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
