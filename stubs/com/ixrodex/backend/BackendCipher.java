/*
 * Encrypts and decrypts Base64 text with AES/CBC and a zero IV; the key is the SHA-256 of a fixed
 * prefix plus three four-character slices of a 32-hex-digit MD5 token made from the current
 * milliseconds.
 */
package com.ixrodex.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's AES scheme (pr.util.AesCrypt, HttpUtil.encryptParams) on the plain JVM: the token is
 * md5(timestamp), the key SHA-256 of "<key-prefix>" + token[3:7] + token[15:19] + token[28:32],
 * AES/CBC with PKCS#7 (PKCS5Padding in the JDK) and a zero IV, Base64 text.
 */
final class BackendCipher {

    static String newToken() {
        return md5(String.valueOf(System.currentTimeMillis()));
    }

    static String md5(String s) {
        return hex(digest("MD5", s.getBytes(StandardCharsets.UTF_8)));
    }

    static String encrypt(String token, String text) throws Exception {
        byte[] bytes = cipher(Cipher.ENCRYPT_MODE, token).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(bytes);
    }

    static String decrypt(String token, String base64) throws Exception {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        return new String(cipher(Cipher.DECRYPT_MODE, token).doFinal(bytes), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String token) throws Exception {
        String key = ("<key-prefix>" + token.substring(3, 7) + token.substring(15, 19) + token.substring(28, 32)).trim();
        SecretKeySpec spec = new SecretKeySpec(digest("SHA-256", key.getBytes(StandardCharsets.UTF_8)), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, spec, new IvParameterSpec(new byte[16]));
        return cipher;
    }

    private static byte[] digest(String algorithm, byte[] input) {
        try {
            return MessageDigest.getInstance(algorithm).digest(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
