/*
 * Contract for two string operations, each taking two strings and returning an int.
 */
package strutil;

public interface StringOps {
    int compareStrings(String text1, String text2);

    int countMatches(String text1, String text2);
}
