/*
 * Binds an option row: a LinearLayout root holding a CheckBox and a TextView. inflate builds the
 * view tree from the layout resource and passes it to bind. bind finds the two children by id,
 * checkbox first, and throws with the missing view's resource name if either lookup returns null.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ObjectAnswerOptionBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CheckBox checkbox;

   @NonNull
   public final TextView textView;

   private ObjectAnswerOptionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView textView) {
      this.rootView = rootView;
      this.checkbox = checkbox;
      this.textView = textView;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ObjectAnswerOptionBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so when the chain falls through it still holds the id that
      // failed, which the exception message turns into a name.
      int id = 2131362035;
      CheckBox checkbox = (CheckBox)ViewBindings.findChildViewById(rootView, 2131362035);
      if (checkbox != null) {
         id = 2131362988;
         TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131362988);
         if (textView != null) {
            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new ObjectAnswerOptionBinding((LinearLayout)rootView, checkbox, textView);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ObjectAnswerOptionBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ObjectAnswerOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the returned view is the row itself. Attaching, if requested,
      // happens afterwards so that bind gets the row and not the parent.
      View root = inflater.inflate(2131558607, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
