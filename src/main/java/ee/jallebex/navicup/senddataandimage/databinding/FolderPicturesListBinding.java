/*
 * Gives typed access to the folder_pictures_list layout, a RelativeLayout root holding one
 * required ImageView, folderPicture. inflate inflates the layout, adds it to a parent if asked,
 * and passes the root to bind.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ee.jallebex.navicup.senddataandimage.R;

import androidx.viewbinding.ViewBindings;

public final class FolderPicturesListBinding {
    private final RelativeLayout rootView;
    public final ImageView folderPicture;

    private FolderPicturesListBinding(RelativeLayout rootView, ImageView folderPicture) {
        this.rootView = rootView;
        this.folderPicture = folderPicture;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FolderPicturesListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FolderPicturesListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_pictures_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FolderPicturesListBinding bind(View rootView) {
        // With a single view, a direct null check takes the place of a labeled block; a missing
        // folderPicture throws a NullPointerException naming its id.
        int id = R.id.folderPicture;
        ImageView folderPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (folderPicture == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast only after the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException here.
        return new FolderPicturesListBinding((RelativeLayout) rootView, folderPicture);
    }
}
