package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.ResponseDecoder;

/** Both decoders read Base64 of UTF-8 JSON and give null instead of throwing on empty or bad input. */
@RunWith(RobolectricTestRunner.class)
public class DecodersTest {
    @Test
    public void decodeBase64Json() {
        assertEquals("[{\"id\":\"1\",\"pic\":\"星\"}]", CryptoUtil.decode("W3siaWQiOiIxIiwicGljIjoi5pifIn1d"));
        assertEquals("{\"AD_APP_KEY\":\"k\"}", ResponseDecoder.decode("eyJBRF9BUFBfS0VZIjoiayJ9"));
    }

    @Test
    public void emptyOrBadInputDecodesToNull() {
        assertNull(CryptoUtil.decode(""));
        assertNull(CryptoUtil.decode("not base64!"));
        assertNull(ResponseDecoder.decode(null));
    }
}
