/*
 * Converts strings to cipher text and back. Encryption turns UTF-8 bytes into cipher bytes with
 * javax.crypto and then URL-safe Base64; decryption runs the same steps in reverse. Instances come
 * only from the companion. One is a pass-through with algorithm 0 that returns input unchanged;
 * the others are built from a SplitToken, whose evenChars become the key and oddChars the IV,
 * under AES/CBC/PKCS5Padding. Failures inside process or doCipher give an empty string or an empty
 * byte array instead of an exception.
 */
package cn.com.welvinor.android.imobiletracker.core

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher private constructor(
        private val algorithm: Int,
        private val mode: String,
        private val key: String,
        private val iv: String,
        @Suppress("UNUSED_PARAMETER") private val extra: String
) {

    companion object Factory {
        private val passthrough = AesCipher()

        /**
         * Built through the same two-string SplitToken path as create, so it uses AES/CBC.
         */
        val defaultInstance = AesCipher("ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_KEY_PLACEHOLDER")

        fun create(fromConfig: SplitToken): AesCipher {
            return AesCipher(fromConfig)
        }
    }

    /**
     * Algorithm value meaning no encryption; process returns the input untouched when it matches.
     */
    private val noneMode = 0

    private constructor() : this(0, "", "", "", "")

    private constructor(fromConfig: SplitToken) : this(1, "AES/CBC/PKCS5Padding", fromConfig.evenChars, fromConfig.oddChars, fromConfig.combined)

    private constructor(secondaryKey: String, masterKey: String) : this(SplitToken(secondaryKey, masterKey))

    /**
     * A null input is treated as "". When the algorithm is 0, the input is returned as-is in both
     * directions. Any throwable, such as bad Base64 or a bad key, yields "".
     */
    fun process(input: String?, encrypt: Boolean): String {
        val rawInput = input ?: ""
        if (algorithm == noneMode) {
            return rawInput
        }
        return try {
            val src = if (!encrypt) {
                UrlSafeBase64.decode(rawInput)
            } else {
                rawInput.toByteArray(Charset.forName("UTF-8"))
            }
            val result = doCipher(encrypt, key, src)
            if (encrypt) {
                // A null from the encoder becomes "".
                UrlSafeBase64.encode(result) ?: ""
            } else {
                String(result, Charset.forName("UTF-8"))
            }
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * The algorithm code picks the key type: 1 gives AES, 2 gives DES, 3 gives DESede, and any
     * other value passes a null key to init. A null or empty src returns an empty array without
     * touching Cipher. An empty mode returns src unchanged.
     */
    private fun doCipher(encrypt: Boolean, key: String, src: ByteArray?): ByteArray {
        if (src == null || src.isEmpty()) {
            return ByteArray(0)
        }
        if (mode.isEmpty()) {
            return src
        }
        return try {
            val jcMode = if (encrypt) Cipher.ENCRYPT_MODE else Cipher.DECRYPT_MODE
            val keyBytes = key.toByteArray(Charset.forName("UTF-8"))
            val secretKey = when (algorithm) {
                1 -> SecretKeySpec(keyBytes, "AES")
                2 -> SecretKeySpec(keyBytes, "DES")
                3 -> SecretKeySpec(keyBytes, "DESede")
                else -> null
            }
            val cipher = Cipher.getInstance(mode)
            // The IV is used only when non-empty. For AES/CBC the JCE needs exactly 16 IV bytes
            // and a 16, 24 or 32 byte key, or init throws and an empty array results.
            if (iv.isNotEmpty()) {
                val ivBytes = iv.toByteArray(Charset.forName("utf-8"))
                val ivSpec = IvParameterSpec(ivBytes)
                cipher.init(jcMode, secretKey, ivSpec)
            } else {
                cipher.init(jcMode, secretKey)
            }
            if (encrypt) cipher.doFinal(src) else cipher.doFinal(src)
        } catch (t: Throwable) {
            ByteArray(0)
        }
    }
}
