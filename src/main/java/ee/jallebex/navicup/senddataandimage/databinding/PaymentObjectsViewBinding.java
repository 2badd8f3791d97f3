/*
 * Binds a list screen whose ConstraintLayout root holds an included header and a ListView. inflate
 * builds the view tree from the layout resource and passes it to bind. bind finds the header,
 * wraps it in DefaultHeaderBinding, then finds the list, throwing with the resource name of
 * whichever is missing first.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PaymentObjectsViewBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final DefaultHeaderBinding header;

   @NonNull
   public final ListView listView;

   private PaymentObjectsViewBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultHeaderBinding header, @NonNull ListView listView) {
      this.rootView = rootView;
      this.header = header;
      this.listView = listView;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static PaymentObjectsViewBinding bind(@NonNull View rootView) {
      int id = 2131362309;
      // The header is found as a plain View; this check covers only the header's presence.
      View headerView = ViewBindings.findChildViewById(rootView, 2131362309);
      if (headerView != null) {
         // The header's children are bound inside DefaultHeaderBinding.bind.
         DefaultHeaderBinding header = DefaultHeaderBinding.bind(headerView);
         id = 2131362410;
         ListView listView = (ListView)ViewBindings.findChildViewById(rootView, 2131362410);
         if (listView != null) {
            // The root must be a ConstraintLayout; getRoot returns this cast view.
            return new PaymentObjectsViewBinding((ConstraintLayout)rootView, header, listView);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static PaymentObjectsViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PaymentObjectsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the returned view stays the list screen's root for bind.
      // Attaching afterwards needs a non-null parent.
      View root = inflater.inflate(2131558614, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
