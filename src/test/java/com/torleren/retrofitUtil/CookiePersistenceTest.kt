package com.torleren.retrofitUtil

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sign-in session rests on the client's cookie jar (CommonNetApiProvider): a lasting cookie
 * survives a restart of the client, a session cookie does not.
 */
@RunWith(RobolectricTestRunner::class)
class CookiePersistenceTest {

    private fun newJar() = PersistentCookieJar(
        SetCookieCache(),
        SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication())
    )

    @Test
    fun lastingCookieSurvivesARestartOfTheClient() {
        val url = "https://api.example.com/user/login".toHttpUrl()
        val jar = newJar()
        jar.saveFromResponse(url, listOf(
            Cookie.parse(url, "token=old; Max-Age=3600; Path=/")!!,
            Cookie.parse(url, "token=abc; Max-Age=3600; Path=/")!!,
            Cookie.parse(url, "sid=1; Path=/")!!
        ))
        assertEquals(listOf("token=abc", "sid=1"), jar.loadForRequest(url).map { "${it.name}=${it.value}" })

        val restarted = newJar()

        val other = "https://api.example.com/course/list".toHttpUrl()
        assertEquals(listOf("token=abc"), restarted.loadForRequest(other).map { "${it.name}=${it.value}" })
        assertEquals(emptyList<Cookie>(), restarted.loadForRequest("https://else.example.org/".toHttpUrl()))
    }
}
