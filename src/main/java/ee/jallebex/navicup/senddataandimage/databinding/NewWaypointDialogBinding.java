/*
 * Wraps the new-waypoint dialog layout in one object. Its public final fields hold the layout's
 * buttons, text inputs, spinners and containers, so callers can reach them without their own
 * lookups. Either inflate method builds the view tree from the layout resource and hands it to
 * bind. bind finds each required child by id and builds the object through the private
 * constructor. The lookups run in a fixed order, and the first one that returns null stops the
 * chain and raises an exception naming the missing view.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NewWaypointDialogBinding implements ViewBinding {
   /**
    * This field is private and reached only through getRoot, as ViewBinding requires. It holds the
    * same view that bind received, cast to ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout btnLayout;

   @NonNull
   public final Button cancelBtn;

   @NonNull
   public final ConstraintLayout constraintLayout3;

   @NonNull
   public final Button newObjTakePicBtn;

   @NonNull
   public final EditText pointDescrInput;

   @NonNull
   public final EditText pointNameInput;

   @NonNull
   public final Spinner selectClassSpinner;

   @NonNull
   public final FrameLayout selectClassSpinnerLayout;

   @NonNull
   public final Spinner selectStageSpinner;

   @NonNull
   public final Button sendBtn;

   @NonNull
   public final Button termsBtn;

   @NonNull
   public final EditText userEmailInput;

   /**
    * The constructor is private so that instances come only from bind, which has already
    * null-checked every argument. It only stores the references.
    */
   private NewWaypointDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout,
      @NonNull Button cancelBtn,
      @NonNull ConstraintLayout constraintLayout3,
      @NonNull Button newObjTakePicBtn,
      @NonNull EditText pointDescrInput,
      @NonNull EditText pointNameInput,
      @NonNull Spinner selectClassSpinner,
      @NonNull FrameLayout selectClassSpinnerLayout,
      @NonNull Spinner selectStageSpinner,
      @NonNull Button sendBtn,
      @NonNull Button termsBtn,
      @NonNull EditText userEmailInput
   ) {
      this.rootView = rootView;
      this.btnLayout = btnLayout;
      this.cancelBtn = cancelBtn;
      this.constraintLayout3 = constraintLayout3;
      this.newObjTakePicBtn = newObjTakePicBtn;
      this.pointDescrInput = pointDescrInput;
      this.pointNameInput = pointNameInput;
      this.selectClassSpinner = selectClassSpinner;
      this.selectClassSpinnerLayout = selectClassSpinnerLayout;
      this.selectStageSpinner = selectStageSpinner;
      this.sendBtn = sendBtn;
      this.termsBtn = termsBtn;
      this.userEmailInput = userEmailInput;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * bind looks up twelve children of rootView by view id. Each lookup sits inside the null check
    * of the one before, so a later view is searched for only after all earlier ones were found.
    */
   @NonNull
   public static NewWaypointDialogBinding bind(@NonNull View rootView) {
      // id always holds the id of the lookup being tried, so when the chain falls through it names
      // the view that was missing. It must be updated before each lookup, not after.
      int id = 2131361960;
      // findChildViewById searches only the children of rootView and returns null when no view has
      // that id. The cast throws ClassCastException if the view found has another type.
      LinearLayout btnLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361960);
      if (btnLayout != null) {
         id = 2131361997;
         Button cancelBtn = (Button)ViewBindings.findChildViewById(rootView, 2131361997);
         if (cancelBtn != null) {
            id = 2131362075;
            ConstraintLayout constraintLayout3 = (ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131362075);
            if (constraintLayout3 != null) {
               id = 2131362640;
               Button newObjTakePicBtn = (Button)ViewBindings.findChildViewById(rootView, 2131362640);
               if (newObjTakePicBtn != null) {
                  id = 2131362728;
                  EditText pointDescrInput = (EditText)ViewBindings.findChildViewById(rootView, 2131362728);
                  if (pointDescrInput != null) {
                     id = 2131362734;
                     EditText pointNameInput = (EditText)ViewBindings.findChildViewById(rootView, 2131362734);
                     if (pointNameInput != null) {
                        id = 2131362859;
                        Spinner selectClassSpinner = (Spinner)ViewBindings.findChildViewById(rootView, 2131362859);
                        if (selectClassSpinner != null) {
                           id = 2131362860;
                           FrameLayout selectClassSpinnerLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, 2131362860);
                           if (selectClassSpinnerLayout != null) {
                              id = 2131362861;
                              Spinner selectStageSpinner = (Spinner)ViewBindings.findChildViewById(rootView, 2131362861);
                              if (selectStageSpinner != null) {
                                 id = 2131362869;
                                 Button sendBtn = (Button)ViewBindings.findChildViewById(rootView, 2131362869);
                                 if (sendBtn != null) {
                                    id = 2131362975;
                                    Button termsBtn = (Button)ViewBindings.findChildViewById(rootView, 2131362975);
                                    if (termsBtn != null) {
                                       id = 2131363068;
                                       EditText userEmailInput = (EditText)ViewBindings.findChildViewById(rootView, 2131363068);
                                       if (userEmailInput != null) {
                                          // Casting rootView means bind accepts only a tree whose
                                          // top view is a ConstraintLayout. Any other root type
                                          // throws ClassCastException here, even after every child
                                          // was found.
                                          return new NewWaypointDialogBinding((ConstraintLayout)rootView, btnLayout, cancelBtn, constraintLayout3, newObjTakePicBtn, pointDescrInput, pointNameInput, selectClassSpinner, selectClassSpinnerLayout, selectStageSpinner, sendBtn, termsBtn, userEmailInput);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // This is reached only when a lookup returned null. getResourceName turns the recorded id
      // into a resource name for the message. For example, if sendBtn is absent, id still holds
      // the sendBtn id that was set just before that lookup.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static NewWaypointDialogBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static NewWaypointDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false, so inflate returns the layout's own root rather than the parent.
      // When a parent is given, it only supplies layout params for the root.
      View root = inflater.inflate(2131558591, parent, false);
      // Attaching happens separately, after inflating, so that bind still receives the layout
      // root. With attachToParent true, parent must be non-null.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }
}
