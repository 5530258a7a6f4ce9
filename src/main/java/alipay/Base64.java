/*
 * Wraps android.util.Base64 for the Alipay code: decode uses the DEFAULT flags, and encode uses
 * NO_WRAP, so its result is one line with no trailing newline, ready to go into a URL value.
 */
package alipay;

import android.util.Log;

public class Base64 {

    /**
     * Text that is not Base64 decodes to no bytes, so the caller sees empty input.
     */
    public static byte[] decode(String data) {
        try {
            return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
        } catch (RuntimeException e) {
            Log.e("Base64", "decode failed:" + e);
            return new byte[0];
        }
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
