/*
 * Binds an option item whose LinearLayout root holds an ImageView and a TextView. inflate creates
 * the view tree from the layout resource and calls bind. bind finds the image first and then the
 * text, and throws an exception naming the missing id if either is absent. The root is also
 * published as optionLayout.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OptionWithImgItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView optionImg;

   @NonNull
   public final LinearLayout optionLayout;

   @NonNull
   public final TextView optionText;

   private OptionWithImgItemBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView optionImg,
      @NonNull LinearLayout optionLayout,
      @NonNull TextView optionText
   ) {
      this.rootView = rootView;
      this.optionImg = optionImg;
      this.optionLayout = optionLayout;
      this.optionText = optionText;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static OptionWithImgItemBinding bind(@NonNull View rootView) {
      int id = 2131362679;
      ImageView optionImg = (ImageView)ViewBindings.findChildViewById(rootView, 2131362679);
      if (optionImg != null) {
         // The root doubles as optionLayout, so optionLayout and getRoot return the same
         // LinearLayout.
         LinearLayout optionLayout = (LinearLayout)rootView;
         // Unlike the first lookup, id is not set before this one.
         TextView optionText = (TextView)ViewBindings.findChildViewById(rootView, 2131362680);
         if (optionText != null) {
            return new OptionWithImgItemBinding((LinearLayout)rootView, optionImg, optionLayout, optionText);
         }

         // id is set only on this failure path, so the exception names the text view rather than
         // the image view.
         id = 2131362680;
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static OptionWithImgItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static OptionWithImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131558609, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
