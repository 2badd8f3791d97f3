/*
 * Declares an empty abstract class with no fields or methods.
 */
package ee.jallebex.navicup.senddataandimage.CameraX;

public abstract class CameraConfigBase {
}
