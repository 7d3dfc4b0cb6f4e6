/*
 * Shows a consent screen over a grey window whose message is built as one spannable text, with two
 * tappable spans that each open the in-app web view route with a URL and a title. The caller
 * learns the user's choice only through the result code. Cancel finishes with RESULT_CANCELED and
 * does nothing else. Agree records an event, starts analytics with the channel name and GDPR flag,
 * defers push setup and notifies the one-key verification feature, then finishes with RESULT_OK. A
 * caller that needs the decision has to start this screen for a result.
 */
package com.torleren.ui.welcome.guide

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.PushInitializer
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityPolicyDeclareBinding
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.util.PolicyChecker
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.OneKeyVerifyChannelFlavorFeatures
import com.torleren.util.kotlin.setActivityContentAndBind
import app.analytics.StatisticsHelper
import com.torleren.util.SpanUtils

/**
 * 隐私政策声明活动界面。
 * 该 Activity 继承自 `StatisticsActivity`，用于展示和确认隐私政策。
 */
@StabilityInferred(parameters = 0)
class PolicyDeclareActivity : StatisticsActivity() {

    /**
     * 活动创建时的回调方法。
     * 在此方法中初始化视图绑定和设置隐私政策声明内容。
     * @param savedInstanceState 如果活动重新初始化，则该参数包含最近保存的状态数据。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Base setup runs before the window or content is touched. Everything below runs once per
        // creation and builds the whole message in order, because SpanUtils.append adds each link
        // at the current end of the builder. The text therefore reads
        // "阅读完整版《用户服务协议》、《隐私政策》，同意并接受…". The movement method is what makes those spans receive
        // taps.
        super.onCreate(savedInstanceState)

        // 设置窗口背景颜色为灰色
        window.setBackgroundDrawable(
            ColorDrawable(
                0xFF7F7F7F.toInt()
            )
        )

        // 设置页面内容并绑定视图
        // 调用setActivityContentAndBind方法，将页面布局的XML文件（R.layout.activity_policy_declare）
        // 设置为活动的内容视图，并将其绑定到ActivityPolicyDeclareBinding对象上。
        // ActivityPolicyDeclareBinding 是通过ViewBinding生成的类，方便直接访问该页面中的控件。
        val binding =
            setActivityContentAndBind(R.layout.activity_policy_declare, ActivityPolicyDeclareBinding::bind)

        // 创建一个 SpannableStringBuilder 实例，用于构建富文本内容
        val builder = SpannableStringBuilder()
        // 使 TextView 中的可点击文本能够响应点击事件
        binding.message.movementMethod = LinkMovementMethod.getInstance()

        // 将第一部分的隐私政策声明文本内容添加到构建器中
        builder.append("欢迎你使用星河APP。\n我们依据最新的监管要求更新了《用户服务协议》、《隐私政策》特向你说明如下：\n1.为了向你推荐更精准的个性化咨询信息，我们会申请，并在您同意后读取你的设备状态、设备的IDFA、IDFV、IMSI、IMEI、运营商、运行中进程信息。\n2.当你上传头像等需要拍照时，我们会申请使用你的相机、相册照片等信息。\n3.当你注册、登录设备时，我们会申请访问你的手机，当你使用短信验证码登录时，我们会申请访问你的短信信息以便快捷的填写验证码。\n你可以在设备系统“设置”里进行相关的权限设置。")

        // 添加换行符
        builder.append('\n')

        // 添加文本 "阅读完整版" 到构建器中
        builder.append("阅读完整版")

        // 设置“用户服务协议”为可点击文本
        // 当点击这部分文本时，打开 WebView 页面显示服务协议的内容
        SpanUtils.append(builder, "《用户服务协议》", object : ClickableSpan() {
            /**
             * 点击事件触发时的处理逻辑
             * @param widget 当前的 View 对象
             */
            override fun onClick(widget: View) {
                // 使用 ARouter 打开 WebView 页面，显示用户服务协议的 URL
                ARouter.getInstance().build("/view/webView")
                    .withString("url", "http://www.xinghe.example/fuwutiaokuan.html?disableShare=1")
                    .withString("title", getString(R.string.regLogin_EULA))
                    .navigation()
            }

            /**
             * 设置文本样式
             * @param ds 文本的画笔对象，可以设置字体的样式
             */
            override fun updateDrawState(ds: TextPaint) {
                // 设置该部分文本的颜色
                ds.color = 0xFFBE8DFF.toInt()
            }
        })

        // 在构建器中添加一个顿号，用于分隔文本
        builder.append("、")

        // 设置“隐私政策”为可点击文本
        // 当点击时，显示隐私政策内容的 WebView
        SpanUtils.append(builder, "《隐私政策》", object : ClickableSpan() {
            /**
             * 点击事件触发时的处理逻辑
             * @param widget 当前的 View 对象
             */
            override fun onClick(widget: View) {
                // 使用 ARouter 打开 WebView 页面
                ARouter.getInstance().build("/view/webView").withString("url", UrlConstants.policyUrl)
                    .withString("title", getString(R.string.regLogin_policy)).navigation()
            }

            /**
             * 设置文本样式
             * @param ds 文本的画笔对象，可以设置字体的样式
             */
            override fun updateDrawState(ds: TextPaint) {
                // 设置该部分文本的颜色
                ds.color = 0xFFBE8DFF.toInt()
            }
        })

        // 添加剩余部分的文本
        builder.append("，同意并接受后即可以进入星河的世界。")

        // 添加换行符
        builder.append('\n')

        // 添加确认同意的提示文本
        builder.append("如果您同意请点击下面的按钮。")

        // 将拼接后的文本设置到 TextView 中
        binding.message.text = builder

        // 为取消按钮设置点击事件，点击时关闭活动并返回 RESULT_CANCELED
        binding.tvCancel.setOnClickListener {
            // Declining skips all of the analytics, push and verification calls made by the agree
            // handler, so none of them is started from this screen.
            setResult(Activity.RESULT_CANCELED)
            // No data Intent is attached, so the result code alone tells the caller what the user
            // chose.
            finish()
        }

        // 当点击同意按钮时，跟踪事件、初始化统计，并返回 RESULT_OK 来表示用户同意政策
        binding.tvOk.setOnClickListener {
            // 跟踪事件
            PolicyChecker.trackEvent(this@PolicyDeclareActivity, "norEvent_PolicyDeclare")

            // 初始化统计
            StatisticsHelper.startTracking(
                this@PolicyDeclareActivity.application,
                ProductFlavorsProxy.channelName,
                ProductFlavorsProxy.isEnableGDPR
            )

            // 推送初始化逻辑
            PushInitializer.deferPushInit(this@PolicyDeclareActivity.application)

            // 一键验证逻辑
            OneKeyVerifyChannelFlavorFeatures.onAgreePolicy(this@PolicyDeclareActivity.application)

            // 设置结果为 RESULT_OK 并关闭活动
            setResult(Activity.RESULT_OK)
            // The result is set and the screen closed only after the four setup calls, so they
            // have all run by the time the caller receives RESULT_OK.
            finish()
        }
    }
}
