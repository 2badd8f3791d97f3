/*
 * Binds the give_ratings_24h layout to typed references: a RelativeLayout root holding a rating
 * bar, its LinearLayout container, two text views and two buttons. Both inflate overloads inflate
 * the layout and then hand the root to bind. Callers can also pass an already inflated view
 * straight to bind. bind looks up each child by ID in a fixed order. It either returns an instance
 * holding all six views or throws, naming the first one it could not find.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class GiveRatings24hBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final RatingBar eventRatingBar;

    @NonNull
    public final LinearLayout eventRatingLayout;

    @NonNull
    public final TextView eventRatingText;

    @NonNull
    public final TextView eventRatingTextHeader;

    @NonNull
    public final Button homeBtn;

    /**
     * Private, so instances come only from bind, after every child has been checked for null.
     */
    private GiveRatings24hBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
            @NonNull RatingBar eventRatingBar, @NonNull LinearLayout eventRatingLayout,
            @NonNull TextView eventRatingText, @NonNull TextView eventRatingTextHeader,
            @NonNull Button homeBtn) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.eventRatingBar = eventRatingBar;
        this.eventRatingLayout = eventRatingLayout;
        this.eventRatingText = eventRatingText;
        this.eventRatingTextHeader = eventRatingTextHeader;
        this.homeBtn = homeBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiveRatings24hBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from any container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiveRatings24hBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching happens through addView below.
        // When attachToParent is true, parent must therefore be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.give_ratings_24h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiveRatings24hBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found.
        int id;
        // Each lookup first writes its ID into id, so when the chain stops early, id holds the
        // first view not found. For example, if cancelBtn and eventRatingBar resolve but
        // eventRatingLayout does not, the later lookups never run and the error names
        // eventRatingLayout.
        missingId: {
            id = R.id.cancelBtn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn != null) {
                id = R.id.eventRatingBar;
                RatingBar eventRatingBar = ViewBindings.findChildViewById(rootView, id);
                if (eventRatingBar != null) {
                    id = R.id.eventRatingLayout;
                    LinearLayout eventRatingLayout = ViewBindings.findChildViewById(rootView, id);
                    if (eventRatingLayout != null) {
                        id = R.id.eventRatingText;
                        TextView eventRatingText = ViewBindings.findChildViewById(rootView, id);
                        if (eventRatingText != null) {
                            id = R.id.eventRatingTextHeader;
                            TextView eventRatingTextHeader = ViewBindings.findChildViewById(rootView, id);
                            if (eventRatingTextHeader != null) {
                                id = R.id.homeBtn;
                                Button homeBtn = ViewBindings.findChildViewById(rootView, id);
                                if (homeBtn != null) {
                                    // The cast assumes the layout root is a RelativeLayout; any
                                    // other root type raises ClassCastException here.
                                    return new GiveRatings24hBinding((RelativeLayout) rootView, cancelBtn,
                                            eventRatingBar, eventRatingLayout, eventRatingText,
                                            eventRatingTextHeader, homeBtn);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the numeric ID into its resource name so the exception message identifies the
        // view in readable form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
