/*
 * Holds typed references to the thirteen child views of the activity_password_registration layout,
 * whose root must be a ConstraintLayout. inflate creates the layout unattached, adds it to a
 * parent only when asked and hands it to bind. bind looks up each view by id in field order and
 * throws NullPointerException naming the first id it cannot find. A layout change that removes or
 * renames one of these ids therefore fails here rather than later at use.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.jallebex.navicup.senddataandimage.R;

public final class ActivityPasswordRegistrationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton backBtnHeader;
    public final ConstraintLayout headerLayout;
    public final View horizontalView;
    public final ImageButton infoBtn;
    public final TextView infoDesc;
    public final TextView infoHeader;
    public final LinearLayout infoLayout;
    public final TextView infoText;
    public final Button loginBtn;
    public final ProgressBar progressBar;
    public final EditText regPwInput;
    public final ScrollView scrollView;
    public final TextView text;

    /**
     * Parameters are positional and several share a type, such as the four TextViews, so bind must
     * pass them in exactly this order.
     */
    private ActivityPasswordRegistrationBinding(ConstraintLayout rootView,
                                                ImageButton backBtnHeader, ConstraintLayout headerLayout,
                                                View horizontalView, ImageButton infoBtn, TextView infoDesc,
                                                TextView infoHeader, LinearLayout infoLayout, TextView infoText,
                                                Button loginBtn, ProgressBar progressBar, EditText regPwInput, ScrollView scrollView,
                                                TextView text) {
        this.rootView = rootView;
        this.backBtnHeader = backBtnHeader;
        this.headerLayout = headerLayout;
        this.horizontalView = horizontalView;
        this.infoBtn = infoBtn;
        this.infoDesc = infoDesc;
        this.infoHeader = infoHeader;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.loginBtn = loginBtn;
        this.progressBar = progressBar;
        this.regPwInput = regPwInput;
        this.scrollView = scrollView;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPasswordRegistrationBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityPasswordRegistrationBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root; addView attaches it afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_password_registration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPasswordRegistrationBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Every failed lookup breaks out of this block to the throw; the return inside is reached
        // only when all thirteen views exist.
        missingId: {
            id = R.id.backBtnHeader;
            ImageButton backBtnHeader = ViewBindings.findChildViewById(rootView, id);
            if (backBtnHeader == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.horizontalView;
            // Any view type is accepted here, so this check only tests that the id exists.
            View horizontalView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalView == null) {
                break missingId;
            }

            id = R.id.infoBtn;
            ImageButton infoBtn = ViewBindings.findChildViewById(rootView, id);
            if (infoBtn == null) {
                break missingId;
            }

            id = R.id.infoDesc;
            TextView infoDesc = ViewBindings.findChildViewById(rootView, id);
            if (infoDesc == null) {
                break missingId;
            }

            id = R.id.infoHeader;
            TextView infoHeader = ViewBindings.findChildViewById(rootView, id);
            if (infoHeader == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            Button loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.regPwInput;
            EditText regPwInput = ViewBindings.findChildViewById(rootView, id);
            if (regPwInput == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which throws ClassCastException if the layout
            // root is any other type.
            return new ActivityPasswordRegistrationBinding((ConstraintLayout) rootView, backBtnHeader,
                    headerLayout, horizontalView, infoBtn, infoDesc, infoHeader, infoLayout, infoText, loginBtn,
                    progressBar, regPwInput, scrollView, text);
        }
        // The message carries the full resource name of the first id that failed, e.g. one ending
        // in id/regPwInput.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
