/*
 * Provides AES/CBC/PKCS7Padding encryption with Base64 text output, keyed by the SHA-256 hash of a
 * passphrase, plus an MD5 hex helper. encryptWithKey and decryptWithKey build that passphrase from
 * a fixed prefix and twelve characters of a token, then call encrypt or decrypt.
 * HttpUtil.encryptParams encrypts with a token from md5 of a timestamp, and ResponseBodyConverter
 * decrypts with the token in the response's info field. Each instance reuses one Cipher and one
 * MessageDigest across calls, which is why encrypt and decrypt are synchronized.
 */
package com.peldevia.retrofit.util;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypt {

    //向量，可有可无，终端后台也要约定
    private byte[] iv = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    private Cipher cipher = null;

    private IvParameterSpec ivSpec;

    private MessageDigest digest = null;


    /**
     * If an algorithm is unavailable, the failure is only logged and the field stays null; encrypt
     * then returns null from its catch and decrypt throws.
     */
    public AesCrypt() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
            //设置加密算法，算法/模式/补码方式
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            ivSpec = new IvParameterSpec(iv);
        } catch (Exception e) {
            Log.e("AESCrypt", "初始化AES加密解密失败! ",e);
        }
    }

    /**
     * SHA-256 always yields 32 bytes, so the key is AES-256 whatever the passphrase length;
     * digest() also resets the MessageDigest for the next call.
     */
    private SecretKeySpec buildKey(String key) throws UnsupportedEncodingException {
        //sha-256编码转32字节作为密钥
        digest.update(key.getBytes("UTF-8"));
        byte[] keyBytes = new byte[32];
        System.arraycopy(digest.digest(), 0, keyBytes, 0, keyBytes.length);

        return new SecretKeySpec(keyBytes, "AES");
    }

    /**
     * AES加密
     * @param src 加密数据
     * @param key  密钥
     * @return 密文
     */
    public synchronized String encrypt(String src, String key) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, buildKey(key), ivSpec);
            byte[] bytes = cipher.doFinal(src.getBytes("UTF-8"));
            //密文转Base64字符串
            return new String(Base64.encode(bytes, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            Log.e("AESCrypt", "AES加密失败! ", e);
        }

        // Any failure, including a null src or key, returns null instead of throwing.
        return null;
    }

    /**
     * AES解密
     * @param cipherText 密文
     * @param key  密钥
     * @return 明文
     */
    public synchronized String decrypt(String cipherText, String key) {
        try {
            cipher.init(Cipher.DECRYPT_MODE, buildKey(key), ivSpec);
            byte[] bytes = Base64.decode(cipherText, Base64.DEFAULT);
            bytes = cipher.doFinal(bytes);
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            Log.e("AESCrypt", "AES解密失败! ", e);
            // Bad Base64, a wrong key or broken padding all surface as IllegalStateException
            // wrapping the cause.
            throw new IllegalStateException("AES解密失败", e);
        }
    }

    /**
     * AES解密
     */
    public String decryptWithKey(String b, String d) {
        // b is the Base64 ciphertext and d the token. The key is the prefix followed by d[3..6],
        // d[15..18] and d[28..31], twelve characters in all, the same rule encryptWithKey uses. A
        // d shorter than 32 characters throws StringIndexOutOfBoundsException.
        String key = "<key-prefix>"+d.substring(3,7)+d.substring(15,19)+d.substring(28,32);
        return decrypt(b, key.trim());
    }

    /**
     * AES加密
     */
    public String encryptWithKey(String key, String data) {
        // Null data gives an empty string, and an encryption failure gives null; the key comes
        // from key exactly as in decryptWithKey.
        String result = "";

        if (data != null) {
            String realKey = "<key-prefix>"+key.substring(3,7)+key.substring(15,19)+key.substring(28,32);
            realKey = realKey.trim();
            result = encrypt(data.toString(),realKey);
        }

        return result;

    }

    /**
     * 摘要算法：时间戳转md5并返回
     *
     * @param s 数据
     */
    public static String md5(String s) {
        MessageDigest digest;
        StringBuffer hexString = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            hexString = new StringBuffer("");
            for (int i = 0, len = messageDigest.length; i < len; i++) {
                // Java bytes are signed, so negatives are shifted into 0-255 (-1 becomes 255, hex
                // ff), and values under 16 get a leading 0 (10 becomes 0a). That gives two hex
                // digits per byte, so MD5's 16 bytes become 32 characters.
                int bc = messageDigest[i];
                if (bc < 0)
                    bc = 256 + bc;
                if (bc < 16)
                    hexString.append("0");//这里校正
                hexString.append(Integer.toHexString(bc));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hexString.toString();
    }
}
