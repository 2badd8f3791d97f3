/*
 * Row tap callback that passes a string along with the view and position.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

import android.view.View;

public interface ItemClickListenerString {
    void onItemClick(View view, int position, String claim);
}
