/*
 * Gives typed access to the views of the default_header_curved layout. inflate builds the view
 * tree and passes its root to bind, which finds backBtn and then headerText under that root. If
 * either is absent, bind throws a NullPointerException naming the first one missing; headerLayout
 * is the root itself, so headerLayout and getRoot() return the same ConstraintLayout.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

import androidx.viewbinding.ViewBindings;

public final class DefaultHeaderCurvedBinding {
    private final ConstraintLayout rootView;
    public final ImageButton backBtn;
    public final ConstraintLayout headerLayout;
    public final TextView headerText;

    private DefaultHeaderCurvedBinding(ConstraintLayout rootView, ImageButton backBtn,
            ConstraintLayout headerLayout, TextView headerText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DefaultHeaderCurvedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DefaultHeaderCurvedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with false so the root, not the parent, is returned; attaching follows and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.default_header_curved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DefaultHeaderCurvedBinding bind(View rootView) {
        // id holds the first required view that could not be found
        int id;
        missingId: {
            id = R.id.backBtn;
            ImageButton backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            // Taken from the root by cast instead of by lookup, so it cannot be missing, but the
            // root must be a ConstraintLayout.
            ConstraintLayout headerLayout = (ConstraintLayout) rootView;

            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            return new DefaultHeaderCurvedBinding((ConstraintLayout) rootView, backBtn,
                    headerLayout, headerText);
        }
        // id holds R.id.backBtn or R.id.headerText, whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
