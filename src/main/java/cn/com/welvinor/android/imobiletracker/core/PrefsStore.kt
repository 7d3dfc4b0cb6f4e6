package cn.com.welvinor.android.imobiletracker.core

import android.content.SharedPreferences
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

open class PrefsStore {
    private val tag = javaClass.simpleName

    /**
     * This is resolved eagerly, but getPreferences retries the lookup while the context is still
     * null.
     */
    private var preferences: SharedPreferences? = SessionTracker.context?.getSharedPreferences("iMobileTracker", 0)

    fun getPreferences(): SharedPreferences? {
        try {
            if (preferences == null) {
                preferences = SessionTracker.context?.getSharedPreferences("iMobileTracker", 0)
            }
            return preferences
        } catch (t: Throwable) {
            return null
        }
    }

    /**
     * The runtime type of defaultValue chooses the getter. Unsupported types, a missing store and
     * any read or deserialization failure all yield defaultValue. Lists are read back from the
     * Base64 Java-serialized form that put writes.
     */
    fun <T> get(key: String, defaultValue: T): T {
        if (getPreferences() == null) return defaultValue
        
        val value = try {
            val result = when (defaultValue) {
                is Int -> getPreferences()!!.getInt(key, defaultValue as Int) as T
                is Long -> getPreferences()!!.getLong(key, defaultValue as Long) as T
                is String -> getPreferences()!!.getString(key, defaultValue as String) as T
                is Float -> getPreferences()!!.getFloat(key, defaultValue as Float) as T
                is Boolean -> getPreferences()!!.getBoolean(key, defaultValue as Boolean) as T
                is List<*> -> {
                    val str = getPreferences()!!.getString(key, null)
                    if (str != null) {
                        val obj = try { 
                            ObjectInputStream(ByteArrayInputStream(UrlSafeBase64.decode(str))).use { it.readObject() as List<*> } 
                        } catch (t: Throwable) { null }
                        if (obj != null) obj as T else defaultValue
                    } else defaultValue
                }
                else -> defaultValue
            }
            result
        } catch (t: Throwable) {
            defaultValue
        }
        // Null is only possible here when defaultValue is null, and then this throws.
        return value!!
    }

    /**
     * A null value is ignored, so it never clears a key. Any type other than Long, Int, String,
     * Float or Boolean is Java-serialized, so it must be Serializable. If serialization fails, a
     * null string is stored, which removes the key.
     */
    fun put(key: String, value: Any?) {
        try {
            if (getPreferences() == null || value == null) return
            
            val edit = getPreferences()!!.edit()
            when (value) {
                is Long -> edit.putLong(key, value).apply()
                is Int -> edit.putInt(key, value).apply()
                is String -> edit.putString(key, value).apply()
                is Float -> edit.putFloat(key, value).apply()
                is Boolean -> edit.putBoolean(key, value).apply()
                else -> edit.putString(key, serialize(value)).apply()
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Returns null instead of throwing when writing or encoding fails.
     */
    private fun serialize(value: Any): String? {
        return try {
            val out = ByteArrayOutputStream()
            ObjectOutputStream(out).use { it.writeObject(value) }
            UrlSafeBase64.encode(out.toByteArray())
        } catch (t: Throwable) {
            null
        }
    }
}
