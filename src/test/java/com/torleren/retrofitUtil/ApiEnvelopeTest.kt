package com.torleren.retrofitUtil

import android.os.Build
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.torleren.base.app.EsApplication
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.retrofitUtil.exception.ApiException
import com.torleren.retrofitUtil.exception.BindException
import com.torleren.retrofitUtil.exception.LoginException
import java.net.InetAddress
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The API's envelope and hosts, through the app's interfaces, converters and header interceptor,
 * against a local server where the host settings point.
 */
@RunWith(RobolectricTestRunner::class)
class ApiEnvelopeTest {
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication() as EsApplication

    @Before
    fun pointHostsAtLocalServer() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("debug_host", "http://127.0.0.1:18080/")
            .putString("debug_old_host", "http://127.0.0.1:18080/")
            .putString("debug_mobile", "http://127.0.0.1:18080/h5/")
            .putString("debug_ws", "ws://127.0.0.1:18081/chat")
            .commit()
        server.start(InetAddress.getByName("127.0.0.1"), 18080)
    }

    @After
    fun stopServer() = server.shutdown()

    private fun userApi(): UserApi = Retrofit.Builder()
        .baseUrl(ApiServer.API_URL.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(app)).build())
        .addConverterFactory(StringRequestBodyConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(UserApi::class.java)

    private fun answer(json: String) = server.enqueue(MockResponse().setBody(json))

    private fun login(): NetResult<User> = userApi().login("13800000000", "secret").blockingGet()

    @Test
    fun hostsFollowTheDebugSettingsAndFallBackToTheFlavor() {
        assertEquals("http://127.0.0.1:18080/", ApiConfig.apiUrl)
        assertEquals("http://127.0.0.1:18080/", ApiServer.OLD_API_URL.baseUrl)
        assertEquals("http://127.0.0.1:18080/h5/", UrlConstants.h5BaseUrl)
        assertEquals("ws://127.0.0.1:18081/chat", UrlConstants.wssUrl)

        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("debug_host").remove("debug_ws").commit()
        val defaults = DebugSettings(app)
        assertEquals("https://sentry.app.example/", defaults.apiUrl)
        assertEquals("wss://wss.app.example:8282", defaults.webSocketUrl)
    }

    @Test
    fun statusOneIsSuccessAndTheErrorStatusesTurnIntoTheirExceptions() {
        answer("""{"status":1,"message":"ok","content":{"uid":7,"ssid":"s1","oldssid":"s0"}}""")
        val ok = login()
        assertTrue(NetApiUtil.checkResult(ok))
        assertEquals("s1", ok.content?.ssid)
        val request = server.takeRequest()
        assertEquals("/User/login", request.path)
        assertEquals("mobile=13800000000&password=secret", request.body.readUtf8())

        answer("""{"status":10010,"message":"please sign in"}""")
        try {
            NetApiUtil.checkResult(login())
            fail("10010 must ask for sign-in")
        } catch (e: LoginException) {
            assertEquals("please sign in", e.message)
        }

        answer("""{"status":10012,"message":"bind a mobile"}""")
        try {
            NetApiUtil.checkResult(login())
            fail("10012 must ask for a bound mobile")
        } catch (e: BindException) {
            assertEquals("bind a mobile", e.message)
        }

        answer("""{"status":500,"message":"busy","content":null}""")
        try {
            NetApiUtil.checkResult(login())
            fail("any other status is an API error")
        } catch (e: ApiException) {
            assertEquals(500, e.code)
            assertTrue(e.shouldShow())
        }

        answer("""{"status":0}""")
        try {
            NetApiUtil.checkResult(login())
            fail("a missing status is not success")
        } catch (e: ApiException) {
            assertEquals(0, e.code)
            assertFalse(e.shouldShow())
        }
    }

    @Test
    fun everyRequestCarriesTheCommonHeaders() {
        answer("""{"status":1,"content":{"uid":1}}""")
        login()
        val request = server.takeRequest()
        // com.torleren.lite is a lite host package, so the app type is 1.
        assertEquals("1", request.getHeader("apptype"))
        assertEquals(Build.BRAND, request.getHeader("device"))
        assertEquals("", request.getHeader("channel"))
        assertEquals(HeaderInterceptor.getCommonParams(app)["appversion"], request.getHeader("appversion"))
        val userAgent = request.getHeader("User-Agent")!!
        assertTrue(userAgent, userAgent.startsWith("okhttp/4.9.1(Linux; Android "))
        assertTrue(userAgent, userAgent.endsWith("[channel/]"))
    }
}
