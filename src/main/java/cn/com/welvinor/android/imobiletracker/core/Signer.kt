package cn.com.welvinor.android.imobiletracker.core

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.GZIPOutputStream

/**
 * The first access builds both ciphers. It may also persist a newly generated device key through
 * ConfigManager.
 */
object Signer {
    private val defaultCipher: AesCipher
    private val deviceCipher: AesCipher

    init {
        defaultCipher = AesCipher.defaultInstance
        val value = ConfigManager.getDeviceId()
        var aesCipher: AesCipher
        // A stored id of exactly 32 characters is reused as the device key. Any other length,
        // including empty, is replaced by a fresh SplitToken, and its combined form is saved under
        // "ainutlaatuinen-2".
        if (value.length == 32) {
            aesCipher = AesCipher.Factory.create(SplitToken(value))
        } else {
            val newSplitToken = SplitToken()
            ConfigManager.put("ainutlaatuinen-2", newSplitToken.combined)
            aesCipher = AesCipher.Factory.create(newSplitToken)
        }
        deviceCipher = aesCipher
    }

    fun hash(value: String): String {
        return md5(value)
    }

    fun encryptPrimary(value: String): String {
        return defaultCipher.process(value, encrypt = true)
    }

    fun encryptSecondary(value: String): String {
        return defaultCipher.process(value, encrypt = false)
    }

    fun decryptPrimary(value: String): String {
        return deviceCipher.process(value, encrypt = true)
    }

    fun decryptSecondary(value: String): String {
        return deviceCipher.process(value, encrypt = false)
    }

    /**
     * Empty input and any digest failure both return "". Otherwise the result is 32 lowercase hex
     * characters. The zero pad keeps a byte like 0x0a as "0a" rather than "a".
     */
    private fun md5(value: String): String {
        return try {
            if (value.isEmpty()) {
                ""
            } else {
                val digest = MessageDigest.getInstance("md5")
                digest.update(value.toByteArray(Charsets.UTF_8))
                val hash = digest.digest()
                val builder = StringBuilder()
                hash.forEach { 
                    val code = it.toInt() and 255
                    if (code < 16) builder.append("0")
                    builder.append(Integer.toHexString(code))
                }
                builder.toString()
            }
        } catch (ignored: Throwable) {
            ""
        }
    }

    /**
     * Decodes each pair of hex digits into one char, so "4142" gives "AB". A trailing odd digit is
     * ignored.
     */
    private fun hexToString(value: String): String {
        val builder = StringBuilder()
        var temp = value
        for (i in 0 until temp.length / 2) {
            val code = Character.toChars(Integer.parseInt(temp.substring(0, 2), 16).toInt())
            code.forEach { c ->
                builder.append(c)
            }
            if (temp.length > 2) {
                temp = temp.substring(2)
            }
        }
        return builder.toString()
    }

    // Gzips the payload, Base64-encodes it and appends an MD5 signature
    fun buildSignedPayload(payload: String, extraKey: String): String {
        // An empty payload skips gzip entirely and encodes to an empty Base64 string.
        val compressed = if (payload.isEmpty()) {
            ""
        } else {
            val bos = ByteArrayOutputStream()
            val gzip = GZIPOutputStream(bos)
            gzip.write(payload.toByteArray(Charsets.UTF_8))
            gzip.close()
            val text = String(bos.toByteArray(), Charsets.ISO_8859_1)
            bos.close()
            text
        }
        val base64Payload = UrlSafeBase64.encode(compressed.toByteArray(Charsets.UTF_8))
        // The signature covers the Base64 payload, then the decoded constant, then extraKey, in
        // that order. Changing any part or the order changes every signature.
        val md5Input = base64Payload + hexToString("357776716736616f653930636b6674706c353077626438306438733539713176") + extraKey
        return "contents=" + base64Payload + "&sign=" + md5(md5Input)
    }
}
