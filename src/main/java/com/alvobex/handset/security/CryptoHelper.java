package com.alvobex.handset.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES helper. The search screens use AES_Encode(customer id) as the preference key of the
 * member's own recent-search list, so the encoding must be the same on every call: AES-256 in CBC
 * mode with PKCS5 padding, a fixed app key (SHA-256 of the app's package name) and the key's
 * first 16 bytes as IV; the result is Base64 without line breaks.
 */
public final class CryptoHelper {

    private static final String KEY_SOURCE = "com.alvobex.handset";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static CryptoHelper instance;

    private final SecretKeySpec keySpec;
    private final IvParameterSpec ivSpec;

    private CryptoHelper() {
        byte[] key;
        try {
            key = MessageDigest.getInstance("SHA-256").digest(KEY_SOURCE.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("SHA-256 not available", e);
        }
        keySpec = new SecretKeySpec(key, "AES");
        ivSpec = new IvParameterSpec(Arrays.copyOf(key, 16));
    }

    public static synchronized CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    /** AES-encrypts the UTF-8 text and returns it as Base64 (no line breaks). */
    public String AES_Encode(String text) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
