/*
 * Converts RSA keys to and from Base64 text. encodeKey Base64-encodes any key's encoded bytes. The
 * two decoders reverse this through an RSA KeyFactory, one for PKCS#8 private keys and one for
 * X.509 public keys.
 */
package com.torleren.util;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RsaKeyUtils {

    /**
     * encode key to a Base64 string
     */
    public static String encodeKey(Key privateKey)  {
        // With DEFAULT, the output is wrapped at 76 characters and ends with a newline.
        String strPri = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);
        return strPri;
    }

    /**
     * decode RSA private key from a Base64 PKCS#8 string
     */
    public static PrivateKey decodePrivateKey(String privateKeyDecoded) throws Exception {
        String keyDecoded = privateKeyDecoded;
        byte[] decodedPrivateKey = Base64.decode(keyDecoded, Base64.DEFAULT);
        PKCS8EncodedKeySpec x509EncodedKeySpec = new PKCS8EncodedKeySpec(decodedPrivateKey);
        // Bad Base64 makes decode throw. A spec that holds no RSA key makes generatePrivate throw.
        // Both reach the caller through throws Exception.
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey key = keyFactory.generatePrivate(x509EncodedKeySpec);
        return key;
    }

    /**
     * decode RSA public key from a Base64 X.509 string
     */
    public static PublicKey decodePublicKey(String publicKeyDecoded) throws Exception {
        String keyDecoded = publicKeyDecoded;
        byte[] decodedPrivateKey = Base64.decode(keyDecoded, Base64.DEFAULT);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(decodedPrivateKey);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        PublicKey publicKey = kf.generatePublic(keySpec);
        return publicKey;
    }
}
