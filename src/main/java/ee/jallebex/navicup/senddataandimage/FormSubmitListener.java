/*
 * Click listener that captures a form's inputs, item list, two spinners, preferences and dialog
 * when it is built. On each click it passes them all, plus the clicked view, to
 * MainActivity.onFormSubmitClick. Because the fields are final, one listener stays tied to one
 * dialog instance.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public final class FormSubmitListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText soloInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final List items;
    public final Spinner typeSpinner;
    public final Spinner countrySpinner;
    public final SharedPreferences auth;
    public final AlertDialog simpleFormDialog;

    public  FormSubmitListener(MainActivity activity, EditText soloInput, EditText secondInput, EditText thirdInput, List items, Spinner typeSpinner, Spinner countrySpinner, SharedPreferences auth, AlertDialog simpleFormDialog) {
        this.activity = activity;
        this.soloInput = soloInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.items = items;
        this.typeSpinner = typeSpinner;
        this.countrySpinner = countrySpinner;
        this.auth = auth;
        this.simpleFormDialog = simpleFormDialog;
    }

    @Override
    public final void onClick(View view) {
        // Arguments keep the constructor's order with the clicked view last; any change here must
        // match onFormSubmitClick's parameter list.
        MainActivity.onFormSubmitClick(this.activity, this.soloInput, this.secondInput, this.thirdInput, this.items, this.typeSpinner, this.countrySpinner, this.auth, this.simpleFormDialog, view);
    }
}
