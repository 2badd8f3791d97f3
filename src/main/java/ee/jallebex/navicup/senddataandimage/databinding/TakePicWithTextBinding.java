/*
 * Wraps the take_pic_with_text layout, rooted in a ConstraintLayout, exposing its image button and
 * its text view. Inflation through either inflate method ends in bind, which checks that both
 * children exist and reports the first missing id as a NullPointerException.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class TakePicWithTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton takePicBtn;

    @NonNull
    public final TextView textView;

    private TakePicWithTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton takePicBtn, @NonNull TextView textView) {
        this.rootView = rootView;
        this.takePicBtn = takePicBtn;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TakePicWithTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TakePicWithTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater. The parent serves only for layout
        // params, and addView below attaches the view when asked, which requires a non-null parent
        // in that case.
        View root = inflater.inflate(R.layout.take_pic_with_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TakePicWithTextBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        // take_pic_btn is searched first and textView second. id always holds the id being
        // searched, so a break carries the missing view's id down to the error message.
        missingId: {
            id = R.id.take_pic_btn;
            ImageButton takePicBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (takePicBtn == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The ConstraintLayout cast on the root is the last step, so it runs only after both
            // children are found.
            return new TakePicWithTextBinding((ConstraintLayout) rootView, takePicBtn, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
