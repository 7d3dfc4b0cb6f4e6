/*
 * Forwards an incoming link to ARouter and closes itself. onCreate first makes sure the main
 * screen is running when the link arrives in a new task. It then builds a postcard from the
 * intent's data, copies the intent extras into it, adds the link's query values through
 * putQueryParams and navigates.
 */
package com.torleren.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.android.arouter.facade.Postcard
import com.torleren.base.app.SdkInitializer
import com.torleren.ui.main.MainBottomActivity
import com.torleren.util.ActivityStack
import com.torleren.util.kotlin.aRouterRawUri
import com.torleren.util.kotlin.hasAllFlags

/** 把路由链接转交给ARouter的界面*/
class ARouterBridgeActivity : Activity() {

    private fun putQueryParams(postcard: Postcard) {
        // A link opened from outside comes without ARouter's raw-URI extra: its query is the data's.
        val uri = intent.aRouterRawUri?.let { Uri.parse(it) } ?: intent.data ?: return
        uri.queryParameterNames?.forEach { key ->
            // 需要按整型传递的入参，后续如果增加其他的整型入参，添加到此处即可
            val value = uri.getQueryParameter(key) ?: return@forEach
            // Only the key "id" is passed as an Int. For ?id=42&tab=hot this puts Int 42 and
            // String "hot", while ?id=abc drops id altogether.
            if (key in arrayOf("id")) {
                postcard.withInt(key, value.toIntOrNull() ?: return@forEach)
            } else {
                postcard.withString(key, value)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (this.intent.flags.hasAllFlags(Intent.FLAG_ACTIVITY_NEW_TASK)){ // 在新任务栈中打开时，先保证主界面已打开
            if (!ActivityStack.isOpen(MainBottomActivity::class.java)){
                startActivity(Intent(this, MainBottomActivity::class.java))
            }
        }

        val postcard: Postcard = SdkInitializer.router.build(intent.data)
            .with(intent.extras)
        // Query values are written after the extras were attached, so a query key replaces an
        // extra of the same name.
        putQueryParams(postcard)
        postcard.navigation()

        finish()
    }
}
