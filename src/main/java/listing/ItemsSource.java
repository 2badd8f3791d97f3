/*
 * Interface for anything that can hand over a list of items; the raw List leaves the element type
 * to each implementer.
 */
package listing;

import java.util.List;

public interface ItemsSource {
    List getItems();
}
