/*
 * Binds a loading layout whose ConstraintLayout root holds two ProgressBars and a TextView.
 * inflate creates the view tree from the layout resource and hands it to bind. bind looks up
 * loadingSpinner, progressBar and textView in that order and throws naming the first missing id.
 * The root itself is exposed twice, through getRoot and through offlineMapLoadingLayout.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OfflineMapLoadingBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ProgressBar loadingSpinner;

   /**
    * This field holds the same object as rootView, because bind fills both from the one root view.
    * Changes made through either field act on the same ConstraintLayout.
    */
   @NonNull
   public final ConstraintLayout offlineMapLoadingLayout;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView textView;

   private OfflineMapLoadingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingSpinner,
      @NonNull ConstraintLayout offlineMapLoadingLayout,
      @NonNull ProgressBar progressBar,
      @NonNull TextView textView
   ) {
      this.rootView = rootView;
      this.loadingSpinner = loadingSpinner;
      this.offlineMapLoadingLayout = offlineMapLoadingLayout;
      this.progressBar = progressBar;
      this.textView = textView;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static OfflineMapLoadingBinding bind(@NonNull View rootView) {
      int id = 2131362420;
      ProgressBar loadingSpinner = (ProgressBar)ViewBindings.findChildViewById(rootView, 2131362420);
      if (loadingSpinner != null) {
         // There is no lookup or null check here: the field is filled by casting the root itself,
         // so id is not updated for it.
         ConstraintLayout offlineMapLoadingLayout = (ConstraintLayout)rootView;
         id = 2131362754;
         ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, 2131362754);
         if (progressBar != null) {
            id = 2131362988;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, 2131362988);
            if (textView != null) {
               // offlineMapLoadingLayout is passed both as the root and as the field argument,
               // which is why the two fields always refer to one view.
               return new OfflineMapLoadingBinding(offlineMapLoadingLayout, loadingSpinner, offlineMapLoadingLayout, progressBar, textView);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static OfflineMapLoadingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static OfflineMapLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so inflate returns this layout's root. Attaching happens only
      // afterwards, and with attachToParent true the parent must not be null.
      View root = inflater.inflate(2131558608, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
