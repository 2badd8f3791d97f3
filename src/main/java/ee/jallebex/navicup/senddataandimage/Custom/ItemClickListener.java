/*
 * Callback for a tap on a list row, given the tapped view and its position.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
