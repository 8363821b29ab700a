/*
 * Checks that md5 of "abc" gives the uppercase hex digest.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilTest {
    @Test
    public void signIsUppercaseHexMd5() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.md5("abc"));
    }
}
