package app.util;

/**
 * Marks the search keyword in a result as HTML.
 */
public class KeywordHighlighter {
    /** text with each occurrence of key in the highlight colour; text itself when key is empty. */
    public static String highlight(String key, String text) {
        if (text == null || key == null || key.isEmpty()) return text;
        return text.replace(key, "<font color=\"#3D98E5\">" + key + "</font>");
    }
}
