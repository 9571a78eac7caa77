/*
 * AES-CBC decryptor for hex strings. Its key and IV both come from the same string returned by
 * circleprogressbar. decryptHex turns hex into bytes, decrypts them without padding and strips
 * zero bytes from the result.
 */
package com.cynevex.player.virtualdj.music.DJ_Songmeta;

import com.dinuscxj.circleprogressbar;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DJ_SongInfo {
    public IvParameterSpec ivSpec;
    public SecretKeySpec keySpec;
    public Cipher cipher;

    public DJ_SongInfo()
    {
        // The IV and the key use the same bytes, so that string must be 16, 24 or 32 bytes long,
        // and 16 for the IV.
        ivSpec = new IvParameterSpec(circleprogressbar.getcircleprogressbarnumber().getBytes());
        keySpec = new SecretKeySpec(circleprogressbar.getcircleprogressbarnumber().getBytes(), "AES");
        try {
            // With NoPadding, the ciphertext must be a multiple of 16 bytes, and any fill stays in
            // the output. If getInstance fails, the error is only printed and cipher stays null.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    public byte[] decryptHex(final String message) throws Exception {
        if (message.length() == 0) throw new Exception("Empty string");
        try {


            // The cipher is set up again on each call, so one instance can decrypt many messages
            // one after another.
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decrypted = cipher.doFinal(hexStringToByteArray(message));
            if (decrypted.length > 0) {
                int trim = 0;

                // Counts every zero byte in the result, then cuts that many bytes off the end
                int i = decrypted.length - 1;
                while (i >= 0) { if (decrypted[i] == 0) ++trim; i--; }

                if (trim > 0) {
                    // Example: 32 decrypted bytes containing 5 zero bytes anywhere gives the first
                    // 27 bytes.
                    byte[] newArray = new byte[decrypted.length - trim];
                    System.arraycopy(decrypted, 0, newArray, 0, decrypted.length - trim);
                    return newArray;
                }
            }
            return decrypted;
        } catch (Exception e) {
            // Any failure, including bad hex or a wrong length, is rethrown with only its message
            // and a "[decrypt]" prefix.
            throw new Exception("[decrypt] " + e.getMessage());
        }
    }

    private byte[] hexStringToByteArray(String hexString) {
        if (hexString.length() < 2)
            return null;
        else {
            // Odd-length input ignores its last character; for example "0aFF1" gives the bytes 10
            // and -1.
            int len = hexString.length() / 2;
            byte[] b_array = new byte[len];
            for (int i = 0; i < len; i++) {
                // Each pair of hex digits is parsed base 16, and the cast keeps the low 8 bits, so
                // "FF" becomes -1.
                b_array[i] = (byte) Integer.parseInt(hexString.substring(i*2, i*2+2), 16);
            }
            return b_array;
        }
    }
}
