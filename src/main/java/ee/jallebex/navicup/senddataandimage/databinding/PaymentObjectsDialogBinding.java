/*
 * Binds a purchase dialog layout with a ConstraintLayout root. The root holds a name and
 * description, a count label between minus and plus buttons, a buy button, and two LinearLayout
 * groups. inflate builds the view tree from the layout resource and passes it to bind. bind looks
 * up all eight required views one after another and builds the object only if every lookup
 * succeeds; otherwise the chain stops and an exception names the missing view's resource. Nothing
 * here changes the count or reacts to clicks.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class PaymentObjectsDialogBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton buyBtn;

   @NonNull
   public final LinearLayout countBtnGroup;

   @NonNull
   public final TextView countText;

   @NonNull
   public final TextView descr;

   @NonNull
   public final MaterialButton minusCountBtn;

   @NonNull
   public final TextView name;

   @NonNull
   public final MaterialButton plusCountBtn;

   @NonNull
   public final LinearLayout topLayout;

   private PaymentObjectsDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buyBtn,
      @NonNull LinearLayout countBtnGroup,
      @NonNull TextView countText,
      @NonNull TextView descr,
      @NonNull MaterialButton minusCountBtn,
      @NonNull TextView name,
      @NonNull MaterialButton plusCountBtn,
      @NonNull LinearLayout topLayout
   ) {
      this.rootView = rootView;
      this.buyBtn = buyBtn;
      this.countBtnGroup = countBtnGroup;
      this.countText = countText;
      this.descr = descr;
      this.minusCountBtn = minusCountBtn;
      this.name = name;
      this.plusCountBtn = plusCountBtn;
      this.topLayout = topLayout;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * The lookup order is buyBtn, countBtnGroup, countText, descr, minusCountBtn, name,
    * plusCountBtn, topLayout. Each check is nested inside the previous one, so only the first
    * missing view is reported even if several are absent.
    */
   @NonNull
   public static PaymentObjectsDialogBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress. For example, if descr is missing, id was just set to
      // descr's id and the exception names it.
      int id = 2131361982;
      MaterialButton buyBtn = (MaterialButton)ViewBindings.findChildViewById(rootView, 2131361982);
      if (buyBtn != null) {
         id = 2131362091;
         LinearLayout countBtnGroup = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362091);
         if (countBtnGroup != null) {
            id = 2131362092;
            TextView countText = (TextView)ViewBindings.findChildViewById(rootView, 2131362092);
            if (countText != null) {
               id = 2131362129;
               TextView descr = (TextView)ViewBindings.findChildViewById(rootView, 2131362129);
               if (descr != null) {
                  id = 2131362514;
                  MaterialButton minusCountBtn = (MaterialButton)ViewBindings.findChildViewById(rootView, 2131362514);
                  if (minusCountBtn != null) {
                     id = 2131362615;
                     TextView name = (TextView)ViewBindings.findChildViewById(rootView, 2131362615);
                     if (name != null) {
                        id = 2131362722;
                        MaterialButton plusCountBtn = (MaterialButton)ViewBindings.findChildViewById(rootView, 2131362722);
                        if (plusCountBtn != null) {
                           id = 2131363040;
                           LinearLayout topLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131363040);
                           if (topLayout != null) {
                              // The root must be a ConstraintLayout, or ClassCastException is
                              // thrown even after all lookups passed.
                              return new PaymentObjectsDialogBinding((ConstraintLayout)rootView, buyBtn, countBtnGroup, countText, descr, minusCountBtn, name, plusCountBtn, topLayout);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName converts the recorded id to its full resource name for the message, which
      // is thrown as a NullPointerException.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static PaymentObjectsDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static PaymentObjectsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so the dialog root, not the parent, comes back and goes to bind.
      // Attaching later requires parent to be non-null.
      View root = inflater.inflate(2131558612, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
