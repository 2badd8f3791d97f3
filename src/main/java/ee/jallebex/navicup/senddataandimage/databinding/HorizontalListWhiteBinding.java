/*
 * Binds the horizontal_list_white layout, whose root is a single TextView that serves both as the
 * root and as the text field, so binding needs no child lookup.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class HorizontalListWhiteBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    /**
     * Takes the same TextView for both parameters; nothing here checks that they match.
     */
    private HorizontalListWhiteBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalListWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalListWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; addView then attaches the root only when asked, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.horizontal_list_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalListWhiteBinding bind(@NonNull View rootView) {
        // The cast below accepts null, so null input is rejected here with the parameter name as
        // the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting the root itself means a non-TextView root raises ClassCastException.
        TextView text = (TextView) rootView;

        // One view fills both fields, so text and getRoot() return the identical object.
        return new HorizontalListWhiteBinding(text, text);
    }
}
