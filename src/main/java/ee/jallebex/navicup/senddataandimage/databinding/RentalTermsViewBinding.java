/*
 * Holds typed references to the views of the rental_terms_view layout, so callers do not call
 * findViewById themselves. These are the item image, title and price, the terms text and agreement
 * checkbox, two login buttons, the already-logged-in text and four linear layouts. The inflate
 * overloads create the tree and hand its root to bind. bind looks up the twelve ids one after
 * another and builds the binding only if every one is present; otherwise it throws, naming the
 * first absent id. getRoot exposes the ConstraintLayout at the top of the tree, which is the view
 * to place on screen.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class RentalTermsViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type spares callers a
   * cast.
   */
  private final ConstraintLayout rootView;

  public final TextView alreadyLoggedInText;

  public final Button facebookLoginBtn;

  public final Button googleLoginBtn;

  public final ImageView itemImage;

  public final TextView itemPrice;

  public final TextView itemTitle;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout loginBtnLayout;

  public final CheckBox termsAgreeCb;

  public final TextView termsText;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private RentalTermsViewBinding(ConstraintLayout rootView, TextView alreadyLoggedInText,
      Button facebookLoginBtn, Button googleLoginBtn, ImageView itemImage, TextView itemPrice,
      TextView itemTitle, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout loginBtnLayout, CheckBox termsAgreeCb,
      TextView termsText) {
    this.rootView = rootView;
    this.alreadyLoggedInText = alreadyLoggedInText;
    this.facebookLoginBtn = facebookLoginBtn;
    this.googleLoginBtn = googleLoginBtn;
    this.itemImage = itemImage;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.loginBtnLayout = loginBtnLayout;
    this.termsAgreeCb = termsAgreeCb;
    this.termsText = termsText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RentalTermsViewBinding inflate(LayoutInflater inflater) {
    // One-argument form: no parent and no attaching, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  public static RentalTermsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false here is deliberate: with it LayoutInflater returns the inflated root instead of
    // the parent, and bind must receive the layout's root to find its children.
    View root = inflater.inflate(R.layout.rental_terms_view, parent, false);
    // Attaching is a separate step after inflation; passing true with a null parent would fail at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RentalTermsViewBinding bind(View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the error code below.
    // Because id is reassigned before each lookup, it always holds the id of the step that broke
    // out. Example: if item_image is absent, id equals R.id.item_image when the block exits, and
    // the views after it stay unchecked.
    missingId: {
      id = R.id.already_logged_in_text;
      TextView alreadyLoggedInText = ViewBindings.findChildViewById(rootView, id);
      if (alreadyLoggedInText == null) {
        break missingId;
      }

      id = R.id.facebook_login_btn;
      Button facebookLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginBtn == null) {
        break missingId;
      }

      id = R.id.google_login_btn;
      Button googleLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginBtn == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.login_btn_layout;
      LinearLayout loginBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnLayout == null) {
        break missingId;
      }

      id = R.id.terms_agree_cb;
      CheckBox termsAgreeCb = ViewBindings.findChildViewById(rootView, id);
      if (termsAgreeCb == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException instead.
      return new RentalTermsViewBinding((ConstraintLayout) rootView, alreadyLoggedInText,
          facebookLoginBtn, googleLoginBtn, itemImage, itemPrice, itemTitle, linearLayout4,
          linearLayout5, linearLayout6, loginBtnLayout, termsAgreeCb, termsText);
    }
    // Converts the failing numeric id to its resource name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
