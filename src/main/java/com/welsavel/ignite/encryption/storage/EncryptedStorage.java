/*
 * Persists one string in the private "odt_storage" preferences file under the key "odt", encrypted
 * by a CryptoHelper that is given the same preferences. save stores the two strings
 * CryptoHelper.encrypt returns as a JSON array. load reads that array back, Base64-decodes its
 * first element as the IV and decrypts its second. Neither method lets an exception escape:
 * failures are reported as ENCRYPTION_EXCEPTION events, after which load returns "" and save
 * writes nothing.
 */
package com.welsavel.ignite.encryption.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.welsavel.ignite.authenticator.events.ErrorCode;
import com.welsavel.ignite.authenticator.events.EventTracker;
import com.welsavel.ignite.authenticator.events.EventType;
import com.welsavel.ignite.authenticator.utils.events.EventUtils;
import com.welsavel.ignite.encryption.CryptoHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class encrypts/decrypts the data and stores in Shared Pref
 */
public final class EncryptedStorage {

    public final CryptoHelper encryptor;
    public final SharedPreferences preferences;

    public EncryptedStorage(Context context) {
        this.preferences = context.getSharedPreferences("odt_storage",
            Context.MODE_PRIVATE);
        this.encryptor = new CryptoHelper(preferences);
    }

    /**
     * This method loads the encrypted data and decrypt
     * <p/>
     * prefJsonArray [iv,encryptedData]
     *
     * @return decrypted data
     */
    public final String load() {
        String data = preferences.getString("odt", null);
        // A missing key yields null; both null and an empty string skip decryption and fall
        // through to return "".
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray prefJsonArray = new JSONArray(data);
                //IV of the encrypted data.
                String iv = prefJsonArray.getString(0);
                //The data that needs to be decrypted.
                String encryptedData = prefJsonArray.getString(1);
                // The IV is kept as Base64 text and must be decoded to bytes, while the ciphertext
                // string is handed to decrypt exactly as stored.
                return encryptor.decrypt(encryptedData, Base64.decode(iv, Base64.DEFAULT));
            } catch (IOException | JSONException | InvalidAlgorithmParameterException |
                NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException e) {
                EventTracker.track(
                    EventType.ENCRYPTION_EXCEPTION,
                        EventUtils.fromException(e,ErrorCode.FAILED_EXTRACT_ENCRYPTED_DATA)
                );
            }catch (Exception e) {
                // Catches anything the first clause misses, such as the IllegalArgumentException
                // Base64.decode throws on malformed input, and reports it under the same error
                // code.
                EventTracker.track(
                        EventType.ENCRYPTION_EXCEPTION,
                        EventUtils.fromException(e,ErrorCode.FAILED_EXTRACT_ENCRYPTED_DATA)
                );
            }
        }
        // The same value comes back for a missing entry and for every failure, so callers see no
        // difference between nothing stored and a failed decryption.
        return "";
    }

    /**
     * This method encrypts data and stores it in pref [iv, encryptedData]
     *
     * @param data The data that needs to be encrypted and stored
     */
    public final void save(String data) {
        try {
            Pair<String, String> encryptedData = encryptor.encrypt(data);

            JSONArray prefJsonArray = new JSONArray();
            // load reads index 0 as the Base64 IV and index 1 as the ciphertext, so this put order
            // has to match it.
            prefJsonArray.put(encryptedData.first).put(encryptedData.second);

            // apply updates the in-memory value at once and writes it to disk in the background,
            // returning no result.
            preferences.edit().putString("odt", prefJsonArray.toString())
                .apply();
        } catch (IOException | InvalidAlgorithmParameterException | NoSuchAlgorithmException |
            NoSuchPaddingException | InvalidKeyException e) {
            EventTracker.track(
                    EventType.ENCRYPTION_EXCEPTION,
                EventUtils.fromException(e,ErrorCode.FAILED_STORE_ENCRYPTED_DATA)
            );
        }catch (Exception e) {
            EventTracker.track(
                    EventType.ENCRYPTION_EXCEPTION,
                    EventUtils.fromException(e,ErrorCode.FAILED_STORE_ENCRYPTED_DATA)
            );
        }
    }
}
