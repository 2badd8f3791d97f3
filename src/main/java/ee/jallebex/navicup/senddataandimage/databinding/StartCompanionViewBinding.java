/*
 * Binds the start_companion_view layout to its LinearLayout root plus the companion image and text
 * views, and exposes the root a second time as companionLayout. Either inflate method routes into
 * bind, which resolves the children in a fixed order and throws on the first id it cannot find.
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

import ee.jallebex.navicup.senddataandimage.R;

public final class StartCompanionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView companionImage;

    /**
     * This field is the root itself, the same object getRoot returns, not a separate child.
     */
    @NonNull
    public final LinearLayout companionLayout;

    @NonNull
    public final TextView companionText;

    private StartCompanionViewBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView companionImage, @NonNull LinearLayout companionLayout,
            @NonNull TextView companionText) {
        this.rootView = rootView;
        this.companionImage = companionImage;
        this.companionLayout = companionLayout;
        this.companionText = companionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StartCompanionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StartCompanionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent shape the layout
        // params, while the explicit addView below decides attachment. A null parent combined with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.start_companion_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StartCompanionViewBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        // id is updated before each search so the error can name the first absent view. If
        // companionImage is missing, the search for companionText never runs.
        missingId: {
            id = R.id.companionImage;
            ImageView companionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (companionImage == null) {
                break missingId;
            }

            // No lookup happens for companionLayout, so no id is recorded for it and it can never
            // be the view reported missing. A root of another type fails this cast with
            // ClassCastException.
            LinearLayout companionLayout = (LinearLayout) rootView;

            id = R.id.companionText;
            TextView companionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (companionText == null) {
                break missingId;
            }

            return new StartCompanionViewBinding((LinearLayout) rootView, companionImage, companionLayout, companionText);
        }
        // getResourceName turns the numeric id kept in id into its resource name, so the message
        // is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
