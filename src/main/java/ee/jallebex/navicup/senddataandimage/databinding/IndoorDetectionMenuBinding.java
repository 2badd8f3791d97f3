/*
 * Binds the indoor_detection_menu layout, a LinearLayout root holding one image button and three
 * plain buttons, to typed final fields. Both inflate overloads inflate the layout unattached, add
 * it to a parent only when asked, and pass the root to bind. bind resolves the four children by ID
 * in a fixed order. It either builds the binding or throws, naming the first child it could not
 * find.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class IndoorDetectionMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final Button indoorMenuListBtn;

    @NonNull
    public final Button indoorMenuNumpadBtn;

    @NonNull
    public final Button indoorMenuQrCodeBtn;

    /**
     * Private, so a binding exists only once bind has found all four buttons.
     */
    private IndoorDetectionMenuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton closeBtn, @NonNull Button indoorMenuListBtn,
            @NonNull Button indoorMenuNumpadBtn, @NonNull Button indoorMenuQrCodeBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.indoorMenuListBtn = indoorMenuListBtn;
        this.indoorMenuNumpadBtn = indoorMenuNumpadBtn;
        this.indoorMenuQrCodeBtn = indoorMenuQrCodeBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndoorDetectionMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false mean the root is created without a container's layout params and
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndoorDetectionMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false is forced on the inflater and handled separately through addView,
        // which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.indoor_detection_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndoorDetectionMenuBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found.
        int id;
        // id is overwritten before every lookup, so breaking out keeps the ID of the failed lookup
        // for the message. If closeBtn and indoorMenuListBtn are found but indoorMenuNumpadBtn is
        // not, the indoorMenuQrCodeBtn lookup never runs and the error names indoorMenuNumpadBtn.
        missingId: {
            id = R.id.closeBtn;
            ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn != null) {
                id = R.id.indoorMenuListBtn;
                Button indoorMenuListBtn = ViewBindings.findChildViewById(rootView, id);
                if (indoorMenuListBtn != null) {
                    id = R.id.indoorMenuNumpadBtn;
                    Button indoorMenuNumpadBtn = ViewBindings.findChildViewById(rootView, id);
                    if (indoorMenuNumpadBtn != null) {
                        id = R.id.indoorMenuQrCodeBtn;
                        Button indoorMenuQrCodeBtn = ViewBindings.findChildViewById(rootView, id);
                        if (indoorMenuQrCodeBtn != null) {
                            // Requires the root to be a LinearLayout; any other root type raises
                            // ClassCastException.
                            return new IndoorDetectionMenuBinding((LinearLayout) rootView, closeBtn,
                                    indoorMenuListBtn, indoorMenuNumpadBtn, indoorMenuQrCodeBtn);
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the integer ID into its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
