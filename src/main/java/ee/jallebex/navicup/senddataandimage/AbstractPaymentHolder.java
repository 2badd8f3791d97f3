/*
 * Empty abstract base class; it declares no fields, methods or abstract members.
 */
package ee.jallebex.navicup.senddataandimage;

public abstract class AbstractPaymentHolder {
}
