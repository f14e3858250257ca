/*
 * Creates a new Typeface on each call from the font asset named after the enum constant, so
 * SeguiEmj maps to fonts/SeguiEmj.ttf.
 */
package utils;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {

    public static Typeface load(FontType type, Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + type.name() + ".ttf");
    }
}
