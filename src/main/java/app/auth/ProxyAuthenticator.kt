/*
 * Answers OkHttp authentication challenges by asking the JVM-wide java.net.Authenticator for a
 * user name and password, then retrying the request with a Basic credential. authenticate walks
 * the response's challenges and skips any scheme other than Basic. It uses resolveProxyAddress to
 * find the InetAddress handed to the Authenticator. Returning null makes OkHttp stop retrying.
 */
package app.auth

import java.io.IOException
import java.net.Authenticator
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * An authenticator who relies on a [java.net.Authenticator.setDefault] system-wide.
 */
class ProxyAuthenticator(
    private val defaultDns: Dns = Dns.SYSTEM
) : okhttp3.Authenticator {
    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        val challenges = response.challenges()
        val request = response.request
        val url = request.url
        // 407 is Proxy Authentication Required; it chooses whether the proxy or the origin host is
        // asked about, and which header carries the answer.
        val proxyAuthorization = response.code == 407
        // Without a route the request counts as direct, so resolveProxyAddress looks up the URL
        // host.
        val proxy = route?.proxy ?: Proxy.NO_PROXY
        for (challenge in challenges) {
            if (!"Basic".equals(challenge.scheme, ignoreCase = true)) {
                continue
            }
            // The route's DNS is preferred, so the lookup matches how OkHttp connects; defaultDns
            // is used only when there is no route.
            val dns = route?.address?.dns ?: defaultDns

            val auth = if (proxyAuthorization) {
                val proxyAddress = proxy.address() as InetSocketAddress
                Authenticator.requestPasswordAuthentication(
                    proxyAddress.hostName,
                    resolveProxyAddress(proxy, url, dns),
                    proxyAddress.port,
                    url.scheme,
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    Authenticator.RequestorType.PROXY
                )
            } else {
                Authenticator.requestPasswordAuthentication(
                    url.host,
                    resolveProxyAddress(proxy, url, dns),
                    url.port,
                    url.scheme,
                    challenge.realm,
                    challenge.scheme,
                    url.toUrl(),
                    Authenticator.RequestorType.SERVER
                )
            }
            // The first Basic challenge that gets credentials wins, encoded in the challenge's
            // charset; a null answer moves on to the next challenge.
            auth?.let {
                val proxyAuthorizationHeader =
                    if (proxyAuthorization) "Proxy-Authorization" else "Authorization"
                val credential =
                    Credentials.basic(it.userName, String(it.password), challenge.charset)
                return request.newBuilder()
                    .header(proxyAuthorizationHeader, credential)
                    .build()
            }
        }
        // Reached when no challenge is Basic or the Authenticator gave nothing for any of them.
        return null
    }

    @Throws(IOException::class)
    private fun resolveProxyAddress(
        proxy: Proxy,
        url: HttpUrl,
        dns: Dns
    ): InetAddress = if (proxy.type() == Proxy.Type.DIRECT) {
        // For a direct connection the Authenticator gets the first resolved address of the origin
        // host.
        dns.lookup(url.host).first()
    } else {
        val proxyAddress = proxy.address() as InetSocketAddress
        // An unresolved proxy address yields null here.
        proxyAddress.address
    }
}
