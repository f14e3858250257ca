package utils;

public final class TextUtil {

    /**
     * True when the text holds at least one character that is not whitespace.
     */
    public static boolean hasText(String text) {
        return text != null && text.trim().length() > 0;
    }
}
