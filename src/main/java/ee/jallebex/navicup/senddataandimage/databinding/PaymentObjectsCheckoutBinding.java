/*
 * Binds a checkout layout with a ConstraintLayout root and an included back-header layout. The
 * root holds a card image, a card entry widget from the Stripe Android library, item name and
 * description texts, a pay button with its progress bar, and containers. inflate creates the view
 * tree from the layout resource and passes it to bind. bind looks up each required view in a fixed
 * order, binds the header's subtree through DefaultBackHeaderBinding, and throws naming the first
 * id it cannot find. The root is exposed both by getRoot and by mainLayout.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.stripe.android.view.CardMultilineWidget;

public final class PaymentObjectsCheckoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView cardChipImg;

   @NonNull
   public final CardMultilineWidget cardWidget;

   /**
    * This field is a nested binding rather than a view. It wraps the header subtree, whose
    * children are reached through that object's own fields.
    */
   @NonNull
   public final DefaultBackHeaderBinding header;

   @NonNull
   public final TextView itemDescr;

   @NonNull
   public final TextView itemName;

   @NonNull
   public final ConstraintLayout linearLayout3;

   /**
    * This is the same object as rootView; bind casts the root into it instead of searching for it.
    */
   @NonNull
   public final ConstraintLayout mainLayout;

   @NonNull
   public final Button payBtn;

   @NonNull
   public final ProgressBar payLoading;

   @NonNull
   public final ConstraintLayout stripeLayout;

   private PaymentObjectsCheckoutBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView cardChipImg,
      @NonNull CardMultilineWidget cardWidget,
      @NonNull DefaultBackHeaderBinding header,
      @NonNull TextView itemDescr,
      @NonNull TextView itemName,
      @NonNull ConstraintLayout linearLayout3,
      @NonNull ConstraintLayout mainLayout,
      @NonNull Button payBtn,
      @NonNull ProgressBar payLoading,
      @NonNull ConstraintLayout stripeLayout
   ) {
      this.rootView = rootView;
      this.cardChipImg = cardChipImg;
      this.cardWidget = cardWidget;
      this.header = header;
      this.itemDescr = itemDescr;
      this.itemName = itemName;
      this.linearLayout3 = linearLayout3;
      this.mainLayout = mainLayout;
      this.payBtn = payBtn;
      this.payLoading = payLoading;
      this.stripeLayout = stripeLayout;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PaymentObjectsCheckoutBinding bind(@NonNull View rootView) {
      int id = 2131362002;
      ImageView cardChipImg = (ImageView)ViewBindings.findChildViewById(rootView, 2131362002);
      if (cardChipImg != null) {
         id = 2131362004;
         CardMultilineWidget cardWidget = (CardMultilineWidget)ViewBindings.findChildViewById(rootView, 2131362004);
         if (cardWidget != null) {
            id = 2131362309;
            // The header is found as a plain View and null-checked here; only its presence is
            // checked by this method.
            View headerView = ViewBindings.findChildViewById(rootView, 2131362309);
            if (headerView != null) {
               // Any check on the header's own children happens inside
               // DefaultBackHeaderBinding.bind.
               DefaultBackHeaderBinding header = DefaultBackHeaderBinding.bind(headerView);
               id = 2131362368;
               TextView itemDescr = (TextView)ViewBindings.findChildViewById(rootView, 2131362368);
               if (itemDescr != null) {
                  id = 2131362370;
                  TextView itemName = (TextView)ViewBindings.findChildViewById(rootView, 2131362370);
                  if (itemName != null) {
                     id = 2131362401;
                     ConstraintLayout linearLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362401);
                     if (linearLayout3 != null) {
                        // There is no lookup or null check here: the root is cast directly, and id
                        // is left unchanged for it.
                        ConstraintLayout mainLayout = (ConstraintLayout)rootView;
                        id = 2131362699;
                        Button payBtn = (Button)ViewBindings.findChildViewById(rootView, 2131362699);
                        if (payBtn != null) {
                           id = 2131362700;
                           ProgressBar payLoading = (ProgressBar)ViewBindings.findChildViewById(rootView, 2131362700);
                           if (payLoading != null) {
                              id = 2131362942;
                              ConstraintLayout stripeLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362942);
                              if (stripeLayout != null) {
                                 // The root must be a ConstraintLayout. mainLayout and rootView
                                 // both receive this same view.
                                 return new PaymentObjectsCheckoutBinding((ConstraintLayout)rootView, cardChipImg, cardWidget, header, itemDescr, itemName, linearLayout3, mainLayout, payBtn, payLoading, stripeLayout);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static PaymentObjectsCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PaymentObjectsCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated without attaching so that bind receives the checkout root.
      // Attaching afterwards needs a non-null parent.
      View root = inflater.inflate(2131558611, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
