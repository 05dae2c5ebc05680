package com.welsavel.ignite.encryption;

import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM with a key made once and kept in the given preferences, so that what was saved before a
 * restart reads back. encrypt gives (IV, cipher text), both Base64.
 */
public final class CryptoHelper {
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private final SharedPreferences preferences;

    public CryptoHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Synchronized so two first calls cannot each generate and store a different key; data
     * encrypted under the losing key would never decrypt.
     */
    private synchronized SecretKey key() throws GeneralSecurityException {
        String saved = preferences.getString("key", null);
        if (saved != null) {
            return new SecretKeySpec(Base64.decode(saved, Base64.DEFAULT), "AES");
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        // 256 bits gives a 32-byte key, stored Base64 in the preferences under "key".
        generator.init(256);
        SecretKey key = generator.generateKey();
        // commit() writes before returning, so the key is stored before any cipher text made with
        // it leaves this class.
        preferences.edit().putString("key", Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
        return key;
    }

    public final Pair<String, String> encrypt(String data) throws IOException, GeneralSecurityException {
        // 12 bytes, fresh for every call; GCM must never reuse an IV under the same key.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
        return new Pair<>(Base64.encodeToString(iv, Base64.NO_WRAP),
            Base64.encodeToString(encrypted, Base64.NO_WRAP));
    }

    /**
     * iv is raw bytes, so the Base64 IV from encrypt must be decoded first. doFinal throws
     * AEADBadTagException when the text, the IV or the key differ from encryption.
     */
    public final String decrypt(String cipherText, byte[] iv) throws IOException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, iv));
        return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), "UTF-8");
    }
}
