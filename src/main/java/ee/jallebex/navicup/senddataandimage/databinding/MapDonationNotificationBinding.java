/*
 * Binds a layout whose LinearLayout root holds an ImageView, a Button and a TextView, each exposed
 * as a final field. bind looks the children up in that order, nesting each check, and creates the
 * binding only when all three are present. Otherwise it throws one NullPointerException naming the
 * first missing id. The inflate methods create the view from a layout resource and always finish
 * by calling bind.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MapDonationNotificationBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ImageView companionImageView;

   public final Button okBtn;

   public final TextView textView;

   private MapDonationNotificationBinding(LinearLayout rootView, ImageView companionImageView, Button okBtn, TextView textView) {
      this.rootView = rootView;
      this.companionImageView = companionImageView;
      this.okBtn = okBtn;
      this.textView = textView;
   }

   public static MapDonationNotificationBinding bind(View view) {
      String resourceName;
      // Example: if the ImageView and Button exist but the TextView does not, the third check
      // fails, and the message carries the TextView id's resource name.
      ImageView companionImageView = (ImageView)ViewBindings.findChildViewById(view, 2131362060);
      if (companionImageView != null) {
         Button okBtn = (Button)ViewBindings.findChildViewById(view, 2131362659);
         if (okBtn != null) {
            TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362988);
            if (textView != null) {
               // The root is cast to LinearLayout, so binding a view of another type throws
               // ClassCastException after all three lookups have passed.
               return new MapDonationNotificationBinding((LinearLayout)view, companionImageView, okBtn, textView);
            }

            resourceName = view.getResources().getResourceName(2131362988);
         } else {
            resourceName = view.getResources().getResourceName(2131362659);
         }
      } else {
         resourceName = view.getResources().getResourceName(2131362060);
      }

      // This is reached only after some lookup returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static MapDonationNotificationBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static MapDonationNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // When parent is given, it supplies layout params even though the inflater does not attach.
      View view = inflater.inflate(2131558521, parent, false);
      if (attachToParent) {
         // If attachToParent is true, parent must not be null.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
