/*
 * Produces lowercase hex MD5 digests of UTF-8 text, two characters per byte. md5Hex is static and
 * returns its input unchanged if MD5 is unavailable. md5 goes through the lazily created instance
 * and throws instead. The two hex encoders produce the same output by different routes.
 */
package com.valtavan.baselibrary.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityMD5Util {
    /**
     * Indexed by a value from 0 to 15 to give one lowercase hex digit.
     */
    private static final String[] HEX_DIGITS = { "0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

    /**
     * bytetohexbuffer
     * @param byteArray
     * @return String
     */
    private String bytesToHexBuffer(byte[] byteArray) {

        StringBuffer hexValue = new StringBuffer();

        for (int i = 0; i < byteArray.length; i++) {
            hexValue.append(byteToHex(byteArray[i]));
        }

        return hexValue.toString();
    }

    /**
     * byte to hex
     * @param byteArray
     * @return String
     */
    public static String bytesToHex(byte[] byteArray) {

        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking turns a signed byte into 0..255, for example -1 into 255.
            int val = ((int) byteArray[i]) & 0xff;

            // Setting bit 8 forces three hex digits, and substring keeps the last two. For
            // example, 10 gives 266, which is "10a" and becomes "0a", so the leading zero is kept.
            hexValue.append(Integer.toHexString(256 | val).substring(1, 3));
        }

        return hexValue.toString();
    }

    /**
     * bytetohex
     * @param byte1
     * @return String
     */
    private String byteToHex(byte byte1) {

        int n = byte1;
        // Adding 256 maps negative bytes to 128..255. For example, -86 becomes 170, which splits
        // into 10 and 10 and gives "aa".
        if (n < 0)
            n = 256 + byte1;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];

    }

    /**
     * md5hex，算法不可用时返回原字符串
     * @param src
     * @return String
     */
    public static String md5Hex(String src) {

        String result = src;
        try {

            MessageDigest md = MessageDigest.getInstance("MD5");

            // A null src throws NullPointerException, which is not caught here; only
            // NoSuchAlgorithmException is.
            byte[] bResult = md.digest(src.getBytes(Charset.forName("UTF-8")));

            String str =  bytesToHex(bResult);
            result = str;
        } catch (NoSuchAlgorithmException ex) {
        }
        return result;
    }

    /**
     * @param src
     * @return String
     * @throws NoSuchAlgorithmException
     */
    public String md5(String src) throws NoSuchAlgorithmException {
        String result = null;

            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bResult = md.digest(src.getBytes(Charset.forName("UTF-8")));
            result = bytesToHexBuffer(bResult);

        return result;
    }

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static SecurityMD5Util instance = null;

    private SecurityMD5Util() {}

    public static SecurityMD5Util getInstance() {
        if (instance == null){
            instance = new SecurityMD5Util();
        }

        return instance;
    }
}
