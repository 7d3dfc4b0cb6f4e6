/*
 * Signs strings with SHA256withRSA over their UTF-8 bytes and verifies such signatures. It also
 * converts byte arrays to and from Base64 with Android's DEFAULT flags. sign passes every failure
 * up as a checked exception, while verify returns false and decodeBase64 returns null instead of
 * throwing.
 */
package com.torleren.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;

public class RsaSignatureUtil {

    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA"; // 签名算法

    /**
     * Only sign uses this name; verify uses StandardCharsets.UTF_8, which yields the same bytes,
     * so a signature made by sign checks out in verify.
     */
    private static final String ENCODING = "UTF-8";

    /**
     * 数字签名，密钥是私钥
     */
    public static byte[] sign(String src, PrivateKey priKey) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException, UnsupportedEncodingException {
        // A new Signature is made per call, since a Signature object keeps state between initSign,
        // update and sign.
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(priKey);
        signature.update(src.getBytes(ENCODING));
        return signature.sign();
    }

    /**
     * 校验数字签名
     *
     * @return 校验成功返回true 失败返回false
     */
    public static boolean verify(String src, byte[] sign, PublicKey publicKey) {
        if (src == null || sign == null || publicKey == null) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initVerify(publicKey);
            signature.update(src.getBytes(StandardCharsets.UTF_8));
            return signature.verify(sign);
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 字节数组 转换成字符串。
     */
    public static String encodeBase64(byte[] object) {
        // DEFAULT flags break the output into lines and end it with a newline, so the result is
        // not a single-line string.
        return Base64.encodeToString(object, Base64.DEFAULT);
    }

    /**
     * @param string 转换成的字符串。
     * @return 返回字节数组。
     */
    public static byte[] decodeBase64(byte[] string) {
        try {
            // Bad Base64 input makes decode throw IllegalArgumentException, which becomes null
            // here, so callers must check for null.
            return Base64.decode(string, Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

}
