/*
 * Helpers for UTF-8 URL encoding and decoding, URL-safe Base64 decoding, and building a signed
 * token of the form "accessKeyId:signature" by HMAC-SHA1 over the content. Checked failures are
 * printed and turned into empty results instead of being thrown.
 */
package com.solvalin.wenyuelfes.net_wenyuelfes;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Base64Utils2 {

    private static final String ENCODING = "UTF-8";
    private static String accessKey = "";
    private static final String MAC_NAME = "HmacSHA1";
    private static String secretKey = "";

    /**
     * A null value gives "" rather than an exception. A malformed "%" sequence throws
     * IllegalArgumentException, which is not caught.
     */
    public static String URLDecoderString(String value) {
        String decoded = "";
        if (value == null) {
            return "";
        }
        try {
            decoded = URLDecoder.decode(value, ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decoded;
    }

    public static String decodeToString(String value) {
        try {
            // The input must use the URL-safe alphabet ('-' and '_'). A null value throws
            // NullPointerException, which is not caught.
            return new String(Base64.decode(value.getBytes(ENCODING), Base64.URL_SAFE));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns "accessKeyId:signature". Without padding the 20-byte digest becomes 27 characters.
     * Any failure returns "".
     */
    public static String encodeToString(String content, String accessKeyId, String secret) {
        try {
            // URL_SAFE avoids '+' and '/', and NO_WRAP keeps the whole token on one line, so it
            // can travel as a single value.
            return accessKeyId + ":" + Base64.encodeToString(hmacSHA1(content, secret),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getURLEncoderString(String value) {
        String encoded = "";
        if (value == null) {
            return "";
        }
        try {
            // URLEncoder applies form encoding, so a space becomes "+" rather than "%20".
            encoded = URLEncoder.encode(value, ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }

    private static byte[] hmacSHA1(String data, String key) throws Exception {
        // Both the key and the data are taken as UTF-8 bytes, so non-ASCII keys sign differently
        // than they would under another charset.
        byte[] bytes = key.getBytes(ENCODING);
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, MAC_NAME);
        // A new Mac is created on every call, so concurrent calls share no signing state.
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(secretKeySpec);
        return mac.doFinal(data.getBytes(ENCODING));
    }
}
