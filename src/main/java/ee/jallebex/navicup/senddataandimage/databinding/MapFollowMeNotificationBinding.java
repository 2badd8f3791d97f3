/*
 * Binds a layout whose LinearLayout root holds an ImageView, a Button and a TextView, each exposed
 * as a final field. The child ids, their order and the checks match
 * MapDonationNotificationBinding, and only the layout inflated differs. bind returns a binding
 * only when all three children exist. Otherwise it throws a NullPointerException naming the first
 * id that failed, and the inflate methods always route through bind.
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

public final class MapFollowMeNotificationBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ImageView companionImageView;

   public final Button okBtn;

   public final TextView textView;

   private MapFollowMeNotificationBinding(LinearLayout rootView, ImageView companionImageView, Button okBtn, TextView textView) {
      this.rootView = rootView;
      this.companionImageView = companionImageView;
      this.okBtn = okBtn;
      this.textView = textView;
   }

   public static MapFollowMeNotificationBinding bind(View view) {
      String resourceName;
      // Each lookup runs only after the previous one succeeded, so at most one missing id is
      // reported even if several are absent.
      ImageView companionImageView = (ImageView)ViewBindings.findChildViewById(view, 2131362060);
      if (companionImageView != null) {
         Button okBtn = (Button)ViewBindings.findChildViewById(view, 2131362659);
         if (okBtn != null) {
            TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362988);
            if (textView != null) {
               // This casts the given view itself to LinearLayout, so a different root type throws
               // ClassCastException.
               return new MapFollowMeNotificationBinding((LinearLayout)view, companionImageView, okBtn, textView);
            }

            resourceName = view.getResources().getResourceName(2131362988);
         } else {
            resourceName = view.getResources().getResourceName(2131362659);
         }
      } else {
         resourceName = view.getResources().getResourceName(2131362060);
      }

      // resourceName was set by whichever branch failed.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static MapFollowMeNotificationBinding inflate(LayoutInflater inflater) {
      // With no parent, the returned root is unattached and must be added to a container by the
      // caller.
      return inflate(inflater, null, false);
   }

   public static MapFollowMeNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the view, and addView below does so only on request.
      View view = inflater.inflate(2131558522, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
