// Stand-in for com.boniu.byutils' AESUtil (maker's library, not served): AES/ECB/PKCS5Padding, key = UTF-8 bytes of the key string, output java.util.Base64 without line breaks (stubserver mirrors it).
package com.boniu.byutils.utils.aes;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed: " + e.getMessage(), e);
        }
    }
}
