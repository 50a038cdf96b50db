// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES encryption (ECB, PKCS5 padding) under the key's first eight bytes, as Base64. */
public class DES {
    public static String encryptDES(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
