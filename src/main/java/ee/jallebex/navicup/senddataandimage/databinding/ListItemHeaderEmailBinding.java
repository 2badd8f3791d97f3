/*
 * Wraps a layout whose ConstraintLayout root holds an ImageButton and a TextView, and exposes both
 * as final fields. Both inflate methods end in bind, and bind can also take a view inflated
 * elsewhere. Once bind succeeds, the fields and the root never change.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemHeaderEmailBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   public final ImageButton emailBtn;

   public final TextView name;

   private ListItemHeaderEmailBinding(ConstraintLayout rootView, ImageButton emailBtn, TextView name) {
      this.rootView = rootView;
      this.emailBtn = emailBtn;
      this.name = name;
   }

   public static ListItemHeaderEmailBinding bind(View view) {
      String resourceName;
      // Lookups run in a fixed order, so if both children are missing, the error names the
      // button's id, because it is checked first.
      ImageButton emailBtn = (ImageButton)ViewBindings.findChildViewById(view, 2131362178);
      if (emailBtn != null) {
         TextView name = (TextView)ViewBindings.findChildViewById(view, 2131362615);
         if (name != null) {
            // The root is cast, so a view that is not a ConstraintLayout throws ClassCastException
            // here rather than NullPointerException.
            return new ListItemHeaderEmailBinding((ConstraintLayout)view, emailBtn, name);
         }

         resourceName = view.getResources().getResourceName(2131362615);
      } else {
         resourceName = view.getResources().getResourceName(2131362178);
      }

      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ListItemHeaderEmailBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ListItemHeaderEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToParent false still lets the inflater build layout params from
      // it, and attaching is done afterwards as a separate step.
      View view = inflater.inflate(2131558512, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true, since addView is called on it.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
