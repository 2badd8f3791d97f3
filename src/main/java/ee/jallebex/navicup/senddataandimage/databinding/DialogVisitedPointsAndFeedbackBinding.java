/*
 * Gives typed access to the views of the dialog_visited_points_and_feedback layout, whose root
 * must be a LinearLayout. bind looks up ptsLayout and then ptsTitle under the root and builds the
 * binding only when both are found. Otherwise it throws a NullPointerException that names the
 * missing id. inflate passes its inflated root to bind, after adding it to a parent if asked.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

import androidx.viewbinding.ViewBindings;

public final class DialogVisitedPointsAndFeedbackBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout ptsLayout;

    @NonNull
    public final TextView ptsTitle;

    private DialogVisitedPointsAndFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout ptsLayout,
            @NonNull TextView ptsTitle) {
        this.rootView = rootView;
        this.ptsLayout = ptsLayout;
        this.ptsTitle = ptsTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVisitedPointsAndFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVisitedPointsAndFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout parameters here; when attachToParent is true it must be
        // non-null, as addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_visited_points_and_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVisitedPointsAndFeedbackBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // If ptsLayout is absent, the break leaves id at R.id.ptsLayout and ptsTitle is never
        // searched; the return is reached only when both lookups succeed.
        missingId: {
            id = R.id.ptsLayout;
            LinearLayout ptsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ptsLayout == null) {
                break missingId;
            }

            id = R.id.ptsTitle;
            TextView ptsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ptsTitle == null) {
                break missingId;
            }

            return new DialogVisitedPointsAndFeedbackBinding((LinearLayout) rootView, ptsLayout,
                    ptsTitle);
        }
        // The resulting name ends in id/ptsLayout or id/ptsTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
