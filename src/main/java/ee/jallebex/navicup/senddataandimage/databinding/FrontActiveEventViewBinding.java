/*
 * Binds the front_active_event_view layout, whose root is a ConstraintLayout, to 21 typed view
 * fields so a screen can set text, images, buttons and the paging area without calling
 * findViewById. The static inflate overloads create the view tree and pass its root to bind. bind
 * resolves each ID in declaration order, constructs the binding only when all are present, and
 * otherwise throws naming the first missing ID. Six IDs (map_avg_data, map_avg_star, marker_count,
 * marker_icon, payment_Icon, paymentPriceText) are the same R.id constants that
 * EventGridItemNewBinding looks up, bound here to the same view types.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import ee.jallebex.navicup.senddataandimage.R;

/**
 * <code>FrontActiveEventViewBinding</code> on <code>front_active_event_view.xml</code> paigutuse
 * sidumisklass. Selle abil saame ligi liidese elementidele, et neid leida, määrata või muuta.
 */
public final class FrontActiveEventViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ScrollView, so callers can use scrolling methods such as scrollTo or fullScroll on
   * it without a cast.
   */
  @NonNull
  public final ScrollView betweenLayout;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Button cancelBtn;

  /**
   * The pager and wormDotsIndicator are stored as two separate fields, and nothing in this class
   * links them, so any connection between indicator and pager has to be made by the caller.
   */
  @NonNull
  public final ViewPager2 companionsViewPager;

  @NonNull
  public final Button confirmBtn;

  /**
   * The loader container and confirmBtn are independent fields; the binding sets no visibility on
   * either, so switching between them is left to the caller.
   */
  @NonNull
  public final LinearLayout confirmLoaderLayout;

  @NonNull
  public final TextView descrView;

  @NonNull
  public final ImageView eventImgView;

  @NonNull
  public final TextView finishDateText;

  @NonNull
  public final ImageView finishFlagIcon;

  /**
   * This is the same R.id.headerLayout constant that GalleryViewBinding wraps in a
   * DefaultHeaderBinding, but here it is bound as a plain ConstraintLayout, so no nested binding
   * is created for this layout's header.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button languageBtn;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView mapAvgData;

  @NonNull
  public final ImageView mapAvgStar;

  @NonNull
  public final TextView markerCount;

  @NonNull
  public final ImageView markerIcon;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentPriceText;

  @NonNull
  public final WormDotsIndicator wormDotsIndicator;

  /**
   * Private; bind is the only caller, and it calls it only after all 21 lookups have returned
   * non-null.
   */
  private FrontActiveEventViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView betweenLayout, @NonNull ConstraintLayout buttonLayout,
      @NonNull Button cancelBtn, @NonNull ViewPager2 companionsViewPager, @NonNull Button confirmBtn,
      @NonNull LinearLayout confirmLoaderLayout, @NonNull TextView descrView,
      @NonNull ImageView eventImgView, @NonNull TextView finishDateText,
      @NonNull ImageView finishFlagIcon, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull Button languageBtn, @NonNull ImageView locationImage,
      @NonNull TextView mapAvgData, @NonNull ImageView mapAvgStar, @NonNull TextView markerCount,
      @NonNull ImageView markerIcon, @NonNull ImageView paymentIcon,
      @NonNull TextView paymentPriceText, @NonNull WormDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.betweenLayout = betweenLayout;
    this.buttonLayout = buttonLayout;
    this.cancelBtn = cancelBtn;
    this.companionsViewPager = companionsViewPager;
    this.confirmBtn = confirmBtn;
    this.confirmLoaderLayout = confirmLoaderLayout;
    this.descrView = descrView;
    this.eventImgView = eventImgView;
    this.finishDateText = finishDateText;
    this.finishFlagIcon = finishFlagIcon;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.languageBtn = languageBtn;
    this.locationImage = locationImage;
    this.mapAvgData = mapAvgData;
    this.mapAvgStar = mapAvgStar;
    this.markerCount = markerCount;
    this.markerIcon = markerIcon;
    this.paymentIcon = paymentIcon;
    this.paymentPriceText = paymentPriceText;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  /**
   * Narrowed to ConstraintLayout so constraint-specific code can act on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the XML root's layout_ attributes are ignored, and the view gets
   * default layout parameters when it is later added somewhere.
   */
  @NonNull
  public static FrontActiveEventViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrontActiveEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the inflater returns the layout root rather than the parent. When
    // attachToParent is true the root is added manually, which needs a non-null parent; otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.front_active_event_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrontActiveEventViewBinding bind(@NonNull View rootView) {
    // Breaks out at the first required view that is missing and reports its ID.
    int id;
    // With two views absent, for example buttonLayout and headerText, only buttonLayout is
    // reported, because the first break skips every later check.
    missingId: {
      id = R.id.betweenLayout;
      ScrollView betweenLayout = ViewBindings.findChildViewById(rootView, id);
      if (betweenLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.companionsViewPager;
      ViewPager2 companionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (companionsViewPager == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirmLoaderLayout;
      LinearLayout confirmLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLoaderLayout == null) {
        break missingId;
      }

      id = R.id.descr_view;
      TextView descrView = ViewBindings.findChildViewById(rootView, id);
      if (descrView == null) {
        break missingId;
      }

      id = R.id.eventImgView;
      ImageView eventImgView = ViewBindings.findChildViewById(rootView, id);
      if (eventImgView == null) {
        break missingId;
      }

      id = R.id.finishDateText;
      TextView finishDateText = ViewBindings.findChildViewById(rootView, id);
      if (finishDateText == null) {
        break missingId;
      }

      id = R.id.finishFlagIcon;
      ImageView finishFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishFlagIcon == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.languageBtn;
      Button languageBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageBtn == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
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

      // findChildViewById returns a generic type, so the assignment casts the result; a view of
      // some other class under this ID would throw ClassCastException here rather than produce the
      // missing-view message.
      id = R.id.worm_dots_indicator;
      WormDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // The root cast runs last; a layout root other than ConstraintLayout throws
      // ClassCastException at this point.
      return new FrontActiveEventViewBinding((ConstraintLayout) rootView, betweenLayout,
          buttonLayout, cancelBtn, companionsViewPager, confirmBtn, confirmLoaderLayout, descrView,
          eventImgView, finishDateText, finishFlagIcon, headerLayout, headerText, languageBtn,
          locationImage, mapAvgData, mapAvgStar, markerCount, markerIcon, paymentIcon,
          paymentPriceText, wormDotsIndicator);
    }
    // The message uses the resource entry, not the field name. A missing descrView is reported as
    // "Missing required view with ID: ee.jallebex.navicup.senddataandimage:id/descr_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
