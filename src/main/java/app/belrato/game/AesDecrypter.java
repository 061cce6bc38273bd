package app.belrato.game;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecrypter {

    public static String decrypt(String response) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String decoded = new String(cipher.doFinal(com.badlogic.gdx.utils.c_2.a(response)));
            return decoded;
        } catch (Exception e) {
            return "Error: " + e.toString();
        }
    }
}
