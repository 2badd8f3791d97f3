/*
 * Holds typed references to the views of the activity_loading layout, whose root must be a
 * ConstraintLayout. inflate creates the layout without attaching it, optionally adds it to a
 * parent and delegates to bind. bind checks each required child in turn and throws
 * NullPointerException naming the first missing id. loadingLayout and the root are the same
 * object.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.jallebex.navicup.senddataandimage.R;

public final class ActivityLoadingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView loadingBg;
    public final ConstraintLayout loadingLayout;
    public final TextView loadingMsg;
    public final ProgressBar loadingProgress;
    public final Button loadingRetryBtn;
    public final Button settingsBtn;
    public final LinearLayout textLayout;

    private ActivityLoadingBinding(ConstraintLayout rootView, ImageView loadingBg,
                                   ConstraintLayout loadingLayout, TextView loadingMsg, ProgressBar loadingProgress,
                                   Button loadingRetryBtn, Button settingsBtn, LinearLayout textLayout) {
        this.rootView = rootView;
        this.loadingBg = loadingBg;
        this.loadingLayout = loadingLayout;
        this.loadingMsg = loadingMsg;
        this.loadingProgress = loadingProgress;
        this.loadingRetryBtn = loadingRetryBtn;
        this.settingsBtn = settingsBtn;
        this.textLayout = textLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoadingBinding inflate(LayoutInflater inflater) {
        // Null parent with no attaching; the caller is responsible for placing getRoot().
        return inflate(inflater, null, false);
    }

    public static ActivityLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Attach is false here so the layout root is returned; addView then attaches it, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoadingBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks to the throw after this block; returning from inside is the only
        // success path.
        missingId: {
            // The id is loading_bg while the field is loadingBg.
            id = R.id.loading_bg;
            ImageView loadingBg = ViewBindings.findChildViewById(rootView, id);
            if (loadingBg == null) {
                break missingId;
            }

            // loadingLayout is the root view itself, taken by cast with no lookup, so the
            // loadingLayout field and getRoot() return the same object.
            ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

            id = R.id.loadingMsg;
            TextView loadingMsg = ViewBindings.findChildViewById(rootView, id);
            if (loadingMsg == null) {
                break missingId;
            }

            id = R.id.loadingProgress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loadingRetryBtn;
            Button loadingRetryBtn = ViewBindings.findChildViewById(rootView, id);
            if (loadingRetryBtn == null) {
                break missingId;
            }

            id = R.id.settingsBtn;
            Button settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) {
                break missingId;
            }

            id = R.id.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            // Argument order must match the constructor's; the two Button parameters sit side by
            // side, so swapping them would still compile yet bind the wrong buttons.
            return new ActivityLoadingBinding((ConstraintLayout) rootView, loadingBg, loadingLayout,
                    loadingMsg, loadingProgress, loadingRetryBtn, settingsBtn, textLayout);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
