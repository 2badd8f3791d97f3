/*
 * Binds the keyboard_buttons layout: a TableLayout root holding ten digit buttons, a backspace
 * button, an OK button and a TextView for the entered number. The inflate overloads inflate the
 * layout, optionally attach it, and pass the root to bind. bind searches for thirteen children by
 * ID in a fixed order and takes keyboardLayout from the root itself. It either returns a binding
 * with all fifteen references or throws, naming the first child it could not find.
 */
package ee.jallebex.navicup.senddataandimage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ee.jallebex.navicup.senddataandimage.R;

public final class KeyboardButtonsBinding implements ViewBinding {
    /**
     * The root TableLayout; keyboardLayout holds the same object.
     */
    @NonNull
    private final TableLayout rootView;

    /**
     * Digit buttons button0 through button9 are each looked up by their own ID; bind searches them
     * in ascending order.
     */
    @NonNull
    public final Button button0;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final Button button7;

    @NonNull
    public final Button button8;

    @NonNull
    public final Button button9;

    @NonNull
    public final Button buttonBackspace;

    @NonNull
    public final Button buttonOk;

    /**
     * Not searched by ID: bind sets it to the root cast to TableLayout, so it is the same object
     * as rootView and getRoot().
     */
    @NonNull
    public final TableLayout keyboardLayout;

    /**
     * Looked up last in bind, after every button.
     */
    @NonNull
    public final TextView numberInputView;

    /**
     * Fifteen parameters, in field order; rootView and keyboardLayout receive the same object.
     */
    private KeyboardButtonsBinding(@NonNull TableLayout rootView, @NonNull Button button0,
            @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
            @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
            @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
            @NonNull Button buttonBackspace, @NonNull Button buttonOk,
            @NonNull TableLayout keyboardLayout, @NonNull TextView numberInputView) {
        this.rootView = rootView;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonBackspace = buttonBackspace;
        this.buttonOk = buttonOk;
        this.keyboardLayout = keyboardLayout;
        this.numberInputView = numberInputView;
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false give an unattached root without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; addView attaches afterwards only when attachToParent is true,
        // so parent must then be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.keyboard_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardButtonsBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view was not found.
        int id;
        // Every lookup first stores its ID in id, so a break leaves the first missing view's ID
        // for the message. For example, if button0 through button4 resolve but button5 does not,
        // button6 onward are never searched and the error names button5.
        missingId: {
            id = R.id.button0;
            Button button0 = ViewBindings.findChildViewById(rootView, id);
            if (button0 != null) {
                id = R.id.button1;
                Button button1 = ViewBindings.findChildViewById(rootView, id);
                if (button1 != null) {
                    id = R.id.button2;
                    Button button2 = ViewBindings.findChildViewById(rootView, id);
                    if (button2 != null) {
                        id = R.id.button3;
                        Button button3 = ViewBindings.findChildViewById(rootView, id);
                        if (button3 != null) {
                            id = R.id.button4;
                            Button button4 = ViewBindings.findChildViewById(rootView, id);
                            if (button4 != null) {
                                id = R.id.button5;
                                Button button5 = ViewBindings.findChildViewById(rootView, id);
                                if (button5 != null) {
                                    id = R.id.button6;
                                    Button button6 = ViewBindings.findChildViewById(rootView, id);
                                    if (button6 != null) {
                                        id = R.id.button7;
                                        Button button7 = ViewBindings.findChildViewById(rootView, id);
                                        if (button7 != null) {
                                            id = R.id.button8;
                                            Button button8 = ViewBindings.findChildViewById(rootView, id);
                                            if (button8 != null) {
                                                id = R.id.button9;
                                                Button button9 = ViewBindings.findChildViewById(rootView, id);
                                                if (button9 != null) {
                                                    id = R.id.buttonBackspace;
                                                    Button buttonBackspace = ViewBindings.findChildViewById(rootView, id);
                                                    if (buttonBackspace != null) {
                                                        id = R.id.buttonOk;
                                                        Button buttonOk = ViewBindings.findChildViewById(rootView, id);
                                                        if (buttonOk != null) {
                                                            // This step is a cast, not a lookup, so it has no
                                                            // null check. It raises ClassCastException if the
                                                            // root is not a TableLayout. id keeps buttonOk's
                                                            // value until the next line reassigns it.
                                                            TableLayout keyboardLayout = (TableLayout) rootView;

                                                            // numberInputView is checked only after all twelve
                                                            // buttons. Because id is reassigned here, a missing
                                                            // text view is reported by its own ID rather than
                                                            // buttonOk's.
                                                            id = R.id.numberInputView;
                                                            TextView numberInputView = ViewBindings.findChildViewById(rootView, id);
                                                            if (numberInputView != null) {
                                                                // rootView is cast again for the root slot and
                                                                // passed alongside keyboardLayout, so both fields
                                                                // reference one TableLayout.
                                                                return new KeyboardButtonsBinding((TableLayout) rootView, button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonBackspace, buttonOk, keyboardLayout, numberInputView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Resolves the stored integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
