/*
 * Binds a layout whose LinearLayout root holds one TextView, reachable through the textView field
 * and getRoot.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LogoutLastViewBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final TextView textView;

   private LogoutLastViewBinding(LinearLayout rootView, TextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   public static LogoutLastViewBinding bind(View view) {
      // Only one child is required: if it is missing, a NullPointerException names its resource,
      // and a root that is not a LinearLayout fails the cast below.
      TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362988);
      if (textView != null) {
         return new LogoutLastViewBinding((LinearLayout)view, textView);
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362988)));
      }
   }

   public static LogoutLastViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static LogoutLastViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches the view, so parent is used only for layout params unless
      // attachToParent asks for addView.
      View view = inflater.inflate(2131558514, parent, false);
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
