/*
 * Wraps String's own comparison and a counter of non-overlapping matches.
 */
package strutil;

/**
 * The default StringOps that ServiceHolder installs.
 */
public class DefaultStringOps implements StringOps {
    @Override
    public int compareStrings(String text1, String text2) {
        return text1.compareTo(text2);
    }

    @Override
    public int countMatches(String text1, String text2) {
        int count = 0;
        // An empty pattern would match at the same index forever.
        if (text2.isEmpty()) {
            return count;
        }
        // Resumes after each match: "aaaa" with "aa" counts 2.
        for (int i = text1.indexOf(text2); i >= 0; i = text1.indexOf(text2, i + text2.length())) {
            count++;
        }
        return count;
    }
}
