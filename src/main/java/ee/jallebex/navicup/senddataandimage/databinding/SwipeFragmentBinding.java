/*
 * Ties the swipe_fragment layout, rooted in a ConstraintLayout, to six typed child views: two
 * image views, a left and a right image button, and two text views. Both inflate methods route
 * into bind. bind finds the six children in a fixed order and either returns a binding in which
 * every field is non-null or throws an exception naming the first id it could not find. The public
 * fields are final, so a binding always refers to the views found at bind time.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ee.jallebex.navicup.senddataandimage.R;

public final class SwipeFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageButton imgLeftBtn;

    @NonNull
    public final ImageButton imgRightBtn;

    /**
     * Typed as ImageView, so the cast in bind accepts any ImageView or ImageView subclass placed
     * under main_take_img_btn.
     */
    @NonNull
    public final ImageView mainTakeImgBtn;

    @NonNull
    public final TextView notificationView;

    @NonNull
    public final TextView pictureDataText;

    private SwipeFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView, @NonNull ImageButton imgLeftBtn,
            @NonNull ImageButton imgRightBtn, @NonNull ImageView mainTakeImgBtn,
            @NonNull TextView notificationView, @NonNull TextView pictureDataText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imgLeftBtn = imgLeftBtn;
        this.imgRightBtn = imgRightBtn;
        this.mainTakeImgBtn = mainTakeImgBtn;
        this.notificationView = notificationView;
        this.pictureDataText = pictureDataText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SwipeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        // The caller must add it itself, for example by passing getRoot() to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here. Attachment happens through the addView call
        // that follows, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.swipe_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeFragmentBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        // The six lookups run in declaration order and stop at the first miss. For example, if
        // img_right_btn and pictureDataText are both absent, the block breaks at img_right_btn
        // with id set to it, and the message names that id while the later ids stay unchecked.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.img_left_btn;
            // A view of the wrong widget type under this id passes the null check but fails the
            // cast with ClassCastException.
            ImageButton imgLeftBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imgLeftBtn == null) {
                break missingId;
            }

            id = R.id.img_right_btn;
            ImageButton imgRightBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imgRightBtn == null) {
                break missingId;
            }

            id = R.id.main_take_img_btn;
            ImageView mainTakeImgBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainTakeImgBtn == null) {
                break missingId;
            }

            id = R.id.notificationView;
            TextView notificationView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notificationView == null) {
                break missingId;
            }

            id = R.id.pictureDataText;
            TextView pictureDataText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pictureDataText == null) {
                break missingId;
            }

            // The root is cast here, after all children are found, so a root that is not a
            // ConstraintLayout fails only once every id has resolved.
            return new SwipeFragmentBinding((ConstraintLayout) rootView, imageView, imgLeftBtn,
                    imgRightBtn, mainTakeImgBtn, notificationView, pictureDataText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
