/*
 * Builds JDK dynamic proxies for interfaces. It can build a no-op listener, or an implementation
 * that forwards every call to an object taken from a Lazy or a function. It can also build a
 * fan-out proxy that implements Collection as well as the interface. In the fan-out proxy, Any
 * methods go to ListenersProxy, Java default methods run their own body, and Collection methods
 * act on the backing collection. Every other call is replayed on each stored listener.
 * newProxyFromListeners reuses a fan-out proxy passed among its arguments as the collection and
 * adds the others to it.
 */
package com.torleren.util

import android.os.Build
import com.torleren.util.kotlin.invokeWith
import java.lang.invoke.MethodHandles
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 监听器代理自动实现工具类
 */
object ListenersProxy {
    /**
     * The handler returns Unit for every call, which void methods ignore, so this suits interfaces
     * whose methods return nothing.
     */
    fun <T : Any> newEmptyListener(clazz: Class<T>) =
        Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz)
        ) { _, _, _ -> Unit } as T

    /**
     * 通过接口便可以生成以动态代理方式获取classloader等内容
     * @param clazz 接口类
     * @param getter 内容获取方式，getter外部自己实现接口即可，其他不用实现
     */
    fun <T : Any> newImplByGetter(clazz: Class<T>, getter: () -> T) =
        Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            FunctionGetterHandler(getter)
        ) as T

    /**
     * The Lazy is resolved on the first proxied call, and that same object then serves every later
     * call.
     */
    inline fun <reified T : Any> newImplByGetter(getter: Lazy<T>): T =
        Proxy.newProxyInstance(
            T::class.java.classLoader,
            arrayOf(T::class.java),
            ValueGetterHandler(getter)
        ) as T

    /**
     * The getter runs again on each proxied call, so the target can change between calls.
     */
    inline fun <reified T : Any> newImplByGetter(noinline getter: () -> T): T =
        Proxy.newProxyInstance(
            T::class.java.classLoader,
            arrayOf(T::class.java),
            FunctionGetterHandler(getter)
        ) as T

    /**
     * 新建一个监听器代理及代理对象们
     *
     * 建议采用newImplByGetter来生成一个即将用于生成对象们的代理与实现，
     * 这样此代理可以与实现依赖反转，即在裸代理构建前就完成依赖逻辑，
     * 而在代理成功后可以正常添加listenerImpls即可。
     */
    fun <T : Any> newListenersProxy(clazz: Class<T>, listenerImpls: MutableCollection<T> = ArrayList<T>()): T =
        Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz, Collection::class.java)
        ) { proxy, method, args ->
            // Object 的方法由 ListenersProxy 自身执行
            if (method.declaringClass == Any::class.java) {
                return@newProxyInstance method.invokeWith(this@ListenersProxy, args)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && method.isDefault
                // A Kotlin interface's bodies were no JVM default methods when this was written,
                // so its calls reach the listeners like the others.
                && !method.declaringClass.isAnnotationPresent(Metadata::class.java)
            ) {
                // privateLookupIn is public from Android 13 (and on the JVM, which has no
                // Lookup(Class, int)).
                val lookup = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A private lookup is required so that unreflectSpecial may call the
                    // interface's own default body.
                    MethodHandles.privateLookupIn(method.declaringClass, MethodHandles.lookup())
                } else {
                //这里利用了尚未正式publc的api. 如果有问题，请check
                val constructor = MethodHandles.Lookup::class.java
                    .getDeclaredConstructor(Class::class.java, Int::class.java)
                // The Lookup(Class, int) constructor is not public, so it must be made accessible
                // before newInstance.
                constructor.isAccessible = true
                // -1：不限制访问权限
                constructor.newInstance(
                    method.declaringClass,
                    -1
                )
                }
                // unreflectSpecial calls the default body without virtual dispatch, so the call
                // does not loop back into this handler, and bindTo(proxy) makes the proxy its
                // receiver. Null args become an empty array for no-argument methods.
                return@newProxyInstance lookup.unreflectSpecial(method, method.declaringClass).bindTo(proxy)
                    .invokeWithArguments(*(args ?: emptyArray<Any>()))
            } else if (method.declaringClass == Collection::class.java) {
                // Calls such as add, remove, size and iterator act on listenerImpls, so listeners
                // can be registered through the proxy itself.
                method.invokeWith(listenerImpls, args)
            } else {
                // The last listener's return value is kept: with listeners A then B, B's result is
                // returned, and with no listeners the result is null.
                var result: Any? = null
                listenerImpls.forEach {
                    result = method.invokeWith(it, args)
                }

                return@newProxyInstance result
            }
        } as T

    /**
     * @param listeners 如果未指定Collection则会优先新建一个Collection，然后添加1到n到此列表
     */
    fun <T : Any> newProxyFromListeners(clazz: Class<T>, vararg listeners: T): T {
        // A fan-out proxy counts as a MutableCollection at runtime, so the first one passed is
        // reused; otherwise a new proxy backed by an ArrayList is made.
        val listener = listeners.find { it is MutableCollection<*> } ?: newListenersProxy(clazz)
        val collection = listener as MutableCollection<T>
        listeners.forEach {
            // The identity check keeps the chosen proxy out of its own collection, and every other
            // argument is added once per occurrence.
            if (listener !== it) collection.add(it)
        }
        return listener
    }

    inline fun <reified T : Any> newAnyListenersProxy(listenerImpls: MutableCollection<T> = ArrayList<T>()): T =
        newListenersProxy(T::class.java, listenerImpls)

    class ValueGetterHandler(val getter: Lazy<*>) : InvocationHandler {
        override fun invoke(o: Any, method: Method, objects: Array<out Any>?): Any? {
            return method.invokeWith(getter.value, objects)
        }
    }

    /**
     * Calls getter() on each proxied call and forwards to whatever it returns.
     */
    class FunctionGetterHandler(val getter: () -> Any?) :
        InvocationHandler {
        override fun invoke(o: Any, m: Method, args: Array<out Any>?): Any? {
            return m.invokeWith(getter(), args)
        }
    }
}
