/*
 * Holds typed references to the dbCount and folderCount text views and the folderPictureList list
 * of the activity_show_folder_images layout, the same ids FolderImagesActivity reads with
 * findViewById. inflate creates the layout unattached, adds it to a parent only when asked and
 * calls bind. bind requires all three views and a RelativeLayout root.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.jallebex.navicup.senddataandimage.R;

public final class ActivityShowFolderImagesBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView dbCount;
    public final TextView folderCount;
    public final ListView folderPictureList;

    private ActivityShowFolderImagesBinding(RelativeLayout rootView, TextView dbCount,
                                            TextView folderCount, ListView folderPictureList) {
        this.rootView = rootView;
        this.dbCount = dbCount;
        this.folderCount = folderCount;
        this.folderPictureList = folderPictureList;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityShowFolderImagesBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityShowFolderImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        // Attach false returns the layout root; addView attaches it afterwards, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_show_folder_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShowFolderImagesBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in field order and the first null breaks to the throw, so only one missing
        // id is reported even if several are absent.
        missingId: {
            id = R.id.dbCount;
            TextView dbCount = ViewBindings.findChildViewById(rootView, id);
            if (dbCount == null) {
                break missingId;
            }

            id = R.id.folderCount;
            TextView folderCount = ViewBindings.findChildViewById(rootView, id);
            if (folderCount == null) {
                break missingId;
            }

            id = R.id.folderPictureList;
            ListView folderPictureList = ViewBindings.findChildViewById(rootView, id);
            if (folderPictureList == null) {
                break missingId;
            }

            return new ActivityShowFolderImagesBinding((RelativeLayout) rootView, dbCount, folderCount,
                    folderPictureList);
        }
        // The thrown message names the failing id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
