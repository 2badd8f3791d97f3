/*
 * Holder for the gallery answer: MainActivity.openGallery opens the gallery only when status is 1
 * and otherwise shows msg; images starts as an empty list.
 */
package ee.jallebex.navicup.senddataandimage.Gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of gallery.php: the event's image addresses.
 */
public class GalleryData {
    private int status;
    private String msg;
    private List<String> images = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getImages() {
        return images;
    }
}
