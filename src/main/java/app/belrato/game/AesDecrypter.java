/*
 * Turns Base64 text into plain text by AES decryption with a key built from a fixed string, and
 * returns any failure as text instead of throwing.
 */
package app.belrato.game;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import com.badlogic.gdx.utils.Base64Coder;

public class AesDecrypter {

    public static String decrypt(String response) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The Base64 is decoded first, then decrypted, then turned into a string with the
            // platform charset.
            String decoded = new String(cipher.doFinal(Base64Coder.decode(response)));
            return decoded;
        } catch (Exception e) {
            // Callers get a string in every case, prefixed this way on failure.
            return "Error: " + e.toString();
        }
    }
}
