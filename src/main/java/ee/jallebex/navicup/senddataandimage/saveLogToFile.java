/*
 * Static saveLog takes a level, message and context but has an empty body.
 */
package ee.jallebex.navicup.senddataandimage;

import android.content.Context;

public class saveLogToFile {
    public static void saveLog(String level, String message, Context context) {
    }
}
