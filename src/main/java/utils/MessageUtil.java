/*
 * Shows the given message as a short-duration toast in the given context.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

public final class MessageUtil {

    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
