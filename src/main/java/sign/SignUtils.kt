package sign

import com.torleren.lib_security.NetApiSignImpl
import java.security.SecureRandom

/**
 * Signs API requests: a fresh nonce for each request, and the signature of its parameters from
 * the app's signer.
 */
object SignUtils {
    private val signer by lazy { NetApiSignImpl() }
    private val random = SecureRandom()

    fun nonce(): Long = random.nextLong() and Long.MAX_VALUE

    fun sign(params: Map<String, String>): String = signer.signParams(params)
}
