/*
 * Binds a layout whose LinearLayout root holds a RadioButton and a TextView, and exposes each as a
 * final field. Both inflate methods build the view and pass it to bind, which checks that both
 * children exist before the binding is created. The fields and root are set once in the private
 * constructor.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public final class ListItemWithRadioBtnBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final RadioButton radioBtn;

   public final TextView textView;

   private ListItemWithRadioBtnBinding(LinearLayout rootView, RadioButton radioBtn, TextView textView) {
      this.rootView = rootView;
      this.radioBtn = radioBtn;
      this.textView = textView;
   }

   public static ListItemWithRadioBtnBinding bind(View view) {
      String resourceName;
      // The RadioButton is checked first; only if it exists is the TextView looked up, so the
      // thrown message names the first missing child.
      RadioButton radioBtn = (RadioButton)ViewBindings.findChildViewById(view, 2131362767);
      if (radioBtn != null) {
         TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362988);
         if (textView != null) {
            // The cast requires the passed view itself to be a LinearLayout.
            return new ListItemWithRadioBtnBinding((LinearLayout)view, radioBtn, textView);
         }

         resourceName = view.getResources().getResourceName(2131362988);
      } else {
         resourceName = view.getResources().getResourceName(2131362767);
      }

      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ListItemWithRadioBtnBinding inflate(LayoutInflater inflater) {
      // This passes no parent and no attaching, so the caller must add getRoot to a container
      // itself.
      return inflate(inflater, null, false);
   }

   public static ListItemWithRadioBtnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View view = inflater.inflate(2131558513, parent, false);
      // The view is added here rather than by the inflater, so bind receives the same
      // unattached-then-added view in both cases.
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
