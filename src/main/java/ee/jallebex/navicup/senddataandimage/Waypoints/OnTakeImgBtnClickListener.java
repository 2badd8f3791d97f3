/*
 * Declares a single callback that receives an int point position.
 */
package ee.jallebex.navicup.senddataandimage.Waypoints;

public interface OnTakeImgBtnClickListener {
    void onTakeImgBtnClick(int pointPos);
}
