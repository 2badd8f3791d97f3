/*
 * Holds direct references to the ten child views of the event_grid_item_new layout, whose root is
 * a CardView, so callers can fill an event card without repeated lookups. Both inflate overloads
 * lead into bind. bind looks up each required ID in a fixed order and builds the instance through
 * the private constructor only when every view is found; otherwise it throws with the first
 * missing resource name. Because the fields are final, a binding stays tied to the one view tree
 * it was made from.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * <code>EventGridItemNewBinding</code> on <code>event_grid_item_new.xml</code> paigutuse
 * sidumisklass, mis annab ligipääsu kaardi elemendi vaadetele.
 */
public final class EventGridItemNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind,
   * narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView eventTypeIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView mapAvgData;

  @NonNull
  public final ImageView mapAvgStar;

  @NonNull
  public final TextView markerCount;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentPriceText;

  /**
   * Only the LinearLayout container is bound; views placed inside it are not fields of this
   * binding, so the caller reaches them through topicsLayout itself.
   */
  @NonNull
  public final LinearLayout topicsLayout;

  /**
   * Private, so bind is the only way to create a binding, and bind calls it only after every
   * lookup has returned non-null.
   */
  private EventGridItemNewBinding(@NonNull CardView rootView, @NonNull ImageView eventTypeIcon,
      @NonNull ImageView imageView, @NonNull TextView mapAvgData, @NonNull ImageView mapAvgStar,
      @NonNull TextView markerCount, @NonNull ImageView markerIcon, @NonNull TextView nameText,
      @NonNull ImageView paymentIcon, @NonNull TextView paymentPriceText,
      @NonNull LinearLayout topicsLayout) {
    this.rootView = rootView;
    this.eventTypeIcon = eventTypeIcon;
    this.imageView = imageView;
    this.mapAvgData = mapAvgData;
    this.mapAvgStar = mapAvgStar;
    this.markerCount = markerCount;
    this.markerIcon = markerIcon;
    this.nameText = nameText;
    this.paymentIcon = paymentIcon;
    this.paymentPriceText = paymentPriceText;
    this.topicsLayout = topicsLayout;
  }

  /**
   * Returns CardView rather than plain View, so callers can use card methods on the root without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into layout
   * parameters; use the three-argument overload when the card goes into a known container.
   */
  @NonNull
  public static EventGridItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventGridItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the card root rather than the
    // parent, and that root can go straight to bind. Attaching is done by hand below; with
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.event_grid_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventGridItemNewBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the ID that
    // failed. Because the lookups run in a fixed order, if both nameText and topics_layout were
    // absent only nameText would be reported.
    missingId: {
      id = R.id.eventTypeIcon;
      ImageView eventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.map_avg_data;
      TextView mapAvgData = ViewBindings.findChildViewById(rootView, id);
      if (mapAvgData == null) {
        break missingId;
      }

      id = R.id.map_avg_star;
      ImageView mapAvgStar = ViewBindings.findChildViewById(rootView, id);
      if (mapAvgStar == null) {
        break missingId;
      }

      id = R.id.marker_count;
      TextView markerCount = ViewBindings.findChildViewById(rootView, id);
      if (markerCount == null) {
        break missingId;
      }

      id = R.id.marker_icon;
      ImageView markerIcon = ViewBindings.findChildViewById(rootView, id);
      if (markerIcon == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.payment_Icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentPriceText;
      TextView paymentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceText == null) {
        break missingId;
      }

      id = R.id.topics_layout;
      LinearLayout topicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicsLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds; a root that is not a CardView raises
      // ClassCastException here instead of the missing-view message.
      return new EventGridItemNewBinding((CardView) rootView, eventTypeIcon, imageView, mapAvgData,
          mapAvgStar, markerCount, markerIcon, nameText, paymentIcon, paymentPriceText,
          topicsLayout);
    }
    // For example, a missing nameText gives "Missing required view with ID:
    // ee.jallebex.navicup.senddataandimage:id/nameText", since getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
