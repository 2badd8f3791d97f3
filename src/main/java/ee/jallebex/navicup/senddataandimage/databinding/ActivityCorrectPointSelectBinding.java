/*
 * Gives typed access to the views of one layout: two buttons and two text views under a
 * ConstraintLayout root. Callers either inflate the layout and bind it in one step, or call bind
 * on a root that is already inflated. Both paths give an instance whose public fields hold the
 * found views.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActivityCorrectPointSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button confirmBtn;

    public final TextView headingText;

    public final Button showListBtn;

    public final TextView waypointInfoText;

    private ActivityCorrectPointSelectBinding(ConstraintLayout rootView, Button confirmBtn, TextView headingText, Button showListBtn, TextView waypointInfoText) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.headingText = headingText;
        this.showListBtn = showListBtn;
        this.waypointInfoText = waypointInfoText;
    }

    /**
     * Looks up the four child views in a fixed order and builds the binding only when every lookup
     * returns a view. The passed view must itself be the ConstraintLayout root, because it is cast
     * to that type when the instance is made.
     */
    public static ActivityCorrectPointSelectBinding bind(View view) {
        int id = 2131362068;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362068);
        if (button != null) {
            id = 2131362317;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362317);
            if (textView != null) {
                id = 2131362882;
                Button button1 = (Button) ViewBindings.findChildViewById(view, 2131362882);
                if (button1 != null) {
                    id = 2131363086;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131363086);
                    if (textView1 != null)
                        return new ActivityCorrectPointSelectBinding((ConstraintLayout) view, button, textView, button1, textView1);
                }
            }
        }
        // id always holds the last lookup tried, so the message names the first missing view. For
        // example, if the first button is found but the next text view is not, id still holds the
        // value set just before that second lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityCorrectPointSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCorrectPointSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, and
        // bind needs that root. A non-null parent still supplies layout params, and parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(2131558428, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
