/*
 * ARouter provider that lazily builds one Gson, one OkHttpClient and one Retrofit.Builder, then
 * turns API interfaces into services. init must run before client is first read, because the
 * header interceptor and the cookie persistor use the lateinit context; an earlier read throws
 * UninitializedPropertyAccessException. create takes the base URL from the interface's ServerInfo
 * annotation, builds a Retrofit from the shared builder and wraps the service through
 * ApiHelper.createProxy.
 */
package com.torleren.retrofitUtil

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.torleren.util.BitSetAdapter
import com.torleren.util.BooleanAdapter
import com.torleren.util.CharSequenceAdapter
import com.torleren.util.flavors.ProductFlavorsProxy
import java.util.BitSet
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Route(path = "/iProvider/commonNetApi")
class CommonNetApiProvider : IProvider {


    private lateinit var context: Context

    /**
     * Built once on first use and shared by the Gson converter; primitive boolean, BitSet and
     * CharSequence go through the custom adapters.
     */
    val gson: Gson by lazy {
        //配置Gson
        GsonBuilder()
            .registerTypeAdapter(
                java.lang.Boolean.TYPE,
                BooleanAdapter
            )
            .registerTypeAdapter(
                java.lang.Boolean.TYPE,
                BooleanAdapter
            )
            .registerTypeAdapterFactory(
                BooleanAdapter.factory()
            )
            .registerTypeAdapter(
                BitSet::class.java,
                BitSetAdapter
            )
            .registerTypeAdapter(
                object : com.google.gson.reflect.TypeToken<CharSequence>() {}.type,
                CharSequenceAdapter
            )
            .create()
    }

    /**
     * OkHttp runs network interceptors in the order added, so SignInterceptor sees the request
     * after the lowercase, ssid and header interceptors have changed it. Cookies are kept in
     * SharedPreferences, so they outlive the process.
     */
    val client: OkHttpClient by lazy {
        //配置OkHttpClient
        val okHttpClientBuilder = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .addNetworkInterceptor(LowerCaseUrlInterceptor())
            .addNetworkInterceptor(SsidInterceptor())
            .addNetworkInterceptor(HeaderInterceptor(context))
            .addNetworkInterceptor(SignInterceptor())
            //全程持久化cookie使用PersistentCookieJar
            .cookieJar(
                PersistentCookieJar(
                    SetCookieCache(),
                    SharedPrefsCookiePersistor(context)
                )
            )
        // The flavor proxy can still change the builder before the client is built.
        ProductFlavorsProxy.network.buildOkHttpClient(okHttpClientBuilder).build()
    }

    private val retrofitBuilder: Retrofit.Builder by lazy {
        // Retrofit consults converter factories in the order added, so
        // StringRequestBodyConverterFactory gets first chance before Gson.
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(StringRequestBodyConverterFactory())
            //Gson转化
            .addConverterFactory(GsonConverterFactory.create(gson))
            //RxJava2适配
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }


    /**
     * 校验接口合法性
     */
    fun <T> create(clazz: Class<T>): T {
        (clazz.getAnnotation(ServerInfo::class.java)
            ?: throw IllegalArgumentException("无法在 $clazz 上找到${ServerInfo::class.java.name}注释，需添加其baseUrl等信息。"))
            .let { serviceInfo ->
                return createService(retrofitBuilder, serviceInfo.serverInfo.baseUrl, clazz)
            }
    }

    /**
     * 创建api。
     */
    private fun <T> createService(
        builder: Retrofit.Builder,
        baseUrl: String,
        clazz: Class<T>
    ): T {
        // baseUrl sets the URL on the shared builder, and each create builds a new Retrofit from
        // it; the URL used is the one set just before build.
        return ApiHelper.createProxy(
            clazz,
            builder.baseUrl(baseUrl)
                .build()
                .create(clazz)
        )
    }

    override fun init(context: Context) {
        // ARouter calls init with a Context, which is stored for the lazy client.
        this.context = context
    }

}
