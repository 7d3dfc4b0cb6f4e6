/*
 * Holds the signed-in User in memory, mirrors it in a LiveData and persists it through
 * UserPreferences. init must run before any other member is used, since it creates both lateinit
 * fields and loads the saved user. Apart from init, updateUser is the only writer. It sets the
 * field, posts to observers, saves, reports to push and logs an analytics event.
 */
package com.torleren.module

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.StatisticsHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.PushInitializer
import com.torleren.bean.user.User

@Route(path = "/iProvider/userHolder")
class UserHolder : IProvider {

    var user: User? = null
        private set

    /** The signed-in user, null when nobody is signed in. */
    fun currentUser(): User? = user

    fun get(): User? = user

    val userLiveData: LiveData<User>
        get() {
            return _userLiveDate
        }

    val oldSsid: String?
        get() {
            return user?.oldssid
        }
    val ssid: String?
        get() {
            return user?.ssid
        }

    private lateinit var spHolder: UserPreferences
    private lateinit var _userLiveDate: MutableLiveData<User>

    fun updateUser(user: User?) {
        this.user = user
        // postValue delivers to observers later on the main thread, so user can already hold the
        // new value before observers see it.
        _userLiveDate.postValue(user)
        spHolder.save(user)
        PushInitializer.reportUser(user)
        if (user == null) {
            StatisticsHelper.trackAppStart()
        } else StatisticsHelper.trackUserLogin(user)
    }

    override fun init(context: Context) {
        spHolder = UserPreferences(context)
        user = spHolder.read()
        // Seeded with the stored user so observers get the persisted state on their first
        // delivery.
        _userLiveDate = MutableLiveData(user)
    }
}
