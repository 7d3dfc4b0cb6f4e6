package com.torleren.module

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.torleren.bean.user.User

/**
 * Keeps the signed-in user, with its session, across starts of the app.
 */
class UserPreferences(context: Context) {
    private val sp = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    private val gson = Gson()

    /** The stored user, or null when none is stored or what is stored can't be read. */
    fun read(): User? = sp.getString(KEY_USER, null)?.let {
        try {
            gson.fromJson(it, User::class.java)
        } catch (e: JsonParseException) {
            null
        }
    }

    /** Stores the user; null signs out and removes it. */
    fun save(user: User?) {
        if (user == null) sp.edit().remove(KEY_USER).apply()
        else sp.edit().putString(KEY_USER, gson.toJson(user)).apply()
    }

    private companion object {
        const val KEY_USER = "user"
    }
}
