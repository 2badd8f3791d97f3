/*
 * Binds a layout whose LinearLayout root holds an ImageButton and two Buttons, each with its own
 * final field. bind checks the children one after another and nests each later lookup inside the
 * earlier one's success branch, so a single throw at the end reports whichever id failed first.
 * The inflate methods only produce the view and hand it to bind.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public final class MapAddNewMenuBinding implements ViewBinding {
   private final LinearLayout rootView;

   public final ImageButton closeBtn;

   public final Button menuAddNewObject;

   public final Button menuAddNewTrack;

   private MapAddNewMenuBinding(LinearLayout rootView, ImageButton closeBtn, Button menuAddNewObject, Button menuAddNewTrack) {
      this.rootView = rootView;
      this.closeBtn = closeBtn;
      this.menuAddNewObject = menuAddNewObject;
      this.menuAddNewTrack = menuAddNewTrack;
   }

   public static MapAddNewMenuBinding bind(View view) {
      String resourceName;
      // Example: if the ImageButton is found but both Buttons are missing, the second lookup
      // fails, resourceName comes from the menuAddNewObject id, and the third lookup never runs.
      ImageButton closeBtn = (ImageButton)ViewBindings.findChildViewById(view, 2131362051);
      if (closeBtn != null) {
         Button menuAddNewObject = (Button)ViewBindings.findChildViewById(view, 2131362499);
         if (menuAddNewObject != null) {
            Button menuAddNewTrack = (Button)ViewBindings.findChildViewById(view, 2131362500);
            if (menuAddNewTrack != null) {
               return new MapAddNewMenuBinding((LinearLayout)view, closeBtn, menuAddNewObject, menuAddNewTrack);
            }

            resourceName = view.getResources().getResourceName(2131362500);
         } else {
            resourceName = view.getResources().getResourceName(2131362499);
         }
      } else {
         resourceName = view.getResources().getResourceName(2131362051);
      }

      // Each non-returning branch sets resourceName to exactly one id, so the message names a
      // single missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static MapAddNewMenuBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static MapAddNewMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToParent is handled below with addView, not by the inflater, and a null parent is
      // allowed only when it is false.
      View view = inflater.inflate(2131558520, parent, false);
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
