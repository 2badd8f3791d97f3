/*
 * Binds a payment success layout with a LinearLayout root holding an included back header, an
 * image, an OK button and a text. inflate builds the view tree from the layout resource and passes
 * it to bind. bind finds the header view and binds its children through DefaultBackHeaderBinding.
 * It then looks up the image, button and text, throwing with the resource name of the first view
 * not found.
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

import com.google.android.material.button.MaterialButton;

public final class PaymentObjectsSuccessBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * This is a nested binding over the header subtree, not a single view.
    */
   @NonNull
   public final DefaultBackHeaderBinding header;

   @NonNull
   public final ImageView imgView;

   @NonNull
   public final MaterialButton okBtn;

   @NonNull
   public final TextView textView;

   private PaymentObjectsSuccessBinding(
      @NonNull LinearLayout rootView,
      @NonNull DefaultBackHeaderBinding header,
      @NonNull ImageView imgView,
      @NonNull MaterialButton okBtn,
      @NonNull TextView textView
   ) {
      this.rootView = rootView;
      this.header = header;
      this.imgView = imgView;
      this.okBtn = okBtn;
      this.textView = textView;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PaymentObjectsSuccessBinding bind(@NonNull View rootView) {
      int id = 2131362309;
      // The header is fetched as a plain View and null-checked before its own binding is built
      // from it.
      View headerView = ViewBindings.findChildViewById(rootView, 2131362309);
      if (headerView != null) {
         // Lookups of the header's children happen inside DefaultBackHeaderBinding.bind; this
         // method only requires the header view itself.
         DefaultBackHeaderBinding header = DefaultBackHeaderBinding.bind(headerView);
         id = 2131362345;
         ImageView imgView = (ImageView)ViewBindings.findChildViewById(rootView, 2131362345);
         if (imgView != null) {
            id = 2131362659;
            MaterialButton okBtn = (MaterialButton)ViewBindings.findChildViewById(rootView, 2131362659);
            if (okBtn != null) {
               id = 2131362988;
               TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131362988);
               if (textView != null) {
                  // The root must be a LinearLayout, or this cast throws ClassCastException.
                  return new PaymentObjectsSuccessBinding((LinearLayout)rootView, header, imgView, okBtn, textView);
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static PaymentObjectsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PaymentObjectsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is inflated unattached so that bind gets the success layout's root. With
      // attachToParent true, the parent must be non-null.
      View root = inflater.inflate(2131558613, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
