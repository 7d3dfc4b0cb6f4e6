/*
 * Shows a static "about us" screen built with Jetpack Compose. onCreate records an analytics event
 * and then installs Content as the whole UI. Content puts a top bar above a scrollable
 * ConstraintLayout holding a logo, a long description, two link texts and contact lines. Each
 * element is anchored to the one above it, and most are left-aligned to the description's start.
 * The two links open web pages through the "/view/webView" route, passing "url" and "title"
 * extras, and the screen keeps no state beyond its fixed description text.
 */
package com.torleren.ui.webview

import app.analytics.StatisticsHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.component_list.R
import com.torleren.retrofitUtil.UrlConstants

/**
 * 关于我们
 */
class AboutActivity : BaseActivity() {

    /**
     * createIntent only builds an explicit Intent for this activity. The nullable context goes
     * straight to the Intent constructor, and the caller must start the activity.
     */
    companion object {

        fun createIntent(context: Context?): Intent = Intent(context, AboutActivity::class.java)
    }

    /**
     * The paragraphs are joined with "\n", and the "\n\n" before the last sentence leaves a blank
     * line. The text is rendered under the logo.
     */
    private val description = "「一刻talks」是类TED国内领先媒体，全球智客新知分享平台。\n" +
            "目前「一刻talks」已网络了10万+讲者智库，聚焦于深刻影响人类未来变化的科技智能、生物基因、商业变革、金融创新、未来教育、艺术设计6大领域，力求共同推动心智未来，为传媒业重要的内容提供商及媒体平台，开创了中国演讲分享类媒体的先河。\n" +
            "从第一位讲者雷军开始，「一刻talks」目前已经邀请了目前已经邀请了包括吴军、张朝阳，白岩松，李一诺、杨澜，赖声川、张继科、俞敏洪、周鸿祎、米雯娟、王长田、施崇棠、罗斯高、马克·卡斯科斯基、特伦斯、蔡澜等涵盖了斯坦福及哈佛、北大、苹果公司等知名顶级院校及顶级公司的知名学者与影响力名人分享新知。\n" +
            "「一刻talks」也正在网络全球在科技智能、生物基因、商业变革、金融创新、未来教育等领域的近万名科学家、专家学者、创新领袖，共同推动智慧社会建设，更为杰出的企业与组织提供深度智库知识服务。\n" +
            "\n" +
            "每一个都会有新的想法产生，让人从这些新想法中触碰到未来世界的轮廓，这一刻，我们正和你分享世界！"

    /**
     * super.onCreate runs first so BaseActivity's setup is done before any content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again whenever the activity is recreated, such as on rotation, so this
        // event is recorded on each creation and not once per visit.
        StatisticsHelper.trackEventAsync("EnterAbout_fromSetting")

        setContent {
            Content()
        }

    }

    @Composable
    private fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The navigation icon calls finish(), which returns to whatever launched this screen.
            // The title comes from a string resource.
            TopAppBar(
                title = {
                    Text(getString(R.string.title_activity_about))
                },
                navigationIcon = {
                    IconButton(onClick = { finish() }, content = ComposableIcons.getComposable())
                },
                backgroundColor = Color.White
            )

            // verticalScroll lets the layout scroll when the text is taller than the screen.
            // Elements chained below still get their full height.
            ConstraintLayout(Modifier
                .verticalScroll(ScrollState(0))
                .fillMaxSize(1f)) {

                // createRefs is destructured into nine references, and each one is attached to
                // exactly one element through constrainAs. The local `description` reference
                // shadows the class property of the same name.
                val (logo, description,
                    protocol, privacyPolicy, company,
                    phoneLine, mailbox, customerServiceHotline, address) = createRefs()

                // The logo is centred horizontally because both its start and end are linked to
                // the parent. It sits 30dp from the top, takes half the parent's width and keeps
                // its own height.
                Image(
                    ImageBitmap.imageResource(id = R.mipmap.about_yiketalks),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(logo) {
                        top.linkTo(parent.top, 30.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.percent(0.5f)
                        height = Dimension.wrapContent
                    }.clickable(onClick = DoubleTapClickListener(this@AboutActivity))
                )

                // The this@AboutActivity qualifier is required because the bare name `description`
                // here means the layout reference, not the string.
                Text(
                    text = this@AboutActivity.description,
                    modifier = Modifier.constrainAs(description) {
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                        // The description sits 18dp below the logo and is centred at 80% of the
                        // parent width. Later elements borrow its start edge as their left margin.
                        top.linkTo(logo.bottom, 18.dp)
                        width = Dimension.percent(0.8f)
                    },
                    color = Color(-7368817),
                    fontSize = 14.sp
                )


                // This link sits 50dp below the description. Tapping it routes to the web view
                // with a fixed URL and a localized title.
                Text(
                    "《用户服务协议》",
                    modifier = Modifier.constrainAs(protocol) {
                        start.linkTo(description.start)
                        top.linkTo(description.bottom, 50.dp)
                    }.clickable(onClick = {
                        ARouter.getInstance().build("/view/webView")
                            .withString("url", "http://www.media.example/fuwutiaokuan.html?disableShare=1")
                            .withString("title", getString(R.string.regLogin_EULA))
                            .navigation()
                    }),
                    color = Color(-4289025)
                )

                Text(
                    "《隐私政策》",
                    modifier = Modifier.constrainAs(privacyPolicy) {
                        // Linking baselines instead of tops keeps both links on one visual line,
                        // 8dp apart, even if their text heights differ.
                        baseline.linkTo(protocol.baseline)
                        start.linkTo(protocol.end, 8.dp)
                    }.clickable(onClick = {
                        ARouter.getInstance().build("/view/webView")
                            .withString("url", UrlConstants.policyUrl)
                            .withString("title", getString(R.string.regLogin_policy))
                            .navigation()
                    }),
                    color = Color(-4289025)
                )

                // The company name starts the contact block 10dp under the link row.
                Text(
                    "示例传媒",
                    modifier = Modifier.constrainAs(company) {
                        start.linkTo(description.start)
                        top.linkTo(protocol.bottom, 10.dp)
                    },
                    color = Color(-15987700),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )

                // Each contact line hangs from the bottom of the previous one, so reordering them
                // means updating every top link in the chain.
                Text(
                    "手 机 专 线： 13800000000",
                    modifier = Modifier.constrainAs(phoneLine) {
                        start.linkTo(description.start)
                        top.linkTo(company.bottom, 16.dp)
                    },
                    color = Color(-12237499),
                    fontSize = 14.sp
                )

                Text(
                    "合 作 邮 箱： hezuo@media.example",
                    modifier = Modifier.constrainAs(mailbox) {
                        start.linkTo(description.start)
                        top.linkTo(phoneLine.bottom, 9.dp)
                    },
                    color = Color(-12237499),
                    fontSize = 14.sp
                )

                Text(
                    "客 服 电 话：  010 - 00000000",
                    modifier = Modifier.constrainAs(customerServiceHotline) {
                        start.linkTo(description.start)
                        top.linkTo(mailbox.bottom, 9.dp)
                    },
                    color = Color(-12237499),
                    fontSize = 14.sp
                )

                // The address is the only element with a bottom link, set 50dp above the parent's
                // bottom, which leaves space at the end of the scroll. It is bounded by the
                // description's start and end, and preferredWrapContent makes long text wrap
                // within that width instead of running past it.
                Text(
                    text = "地址：示例市示例路1号（邮编：000000）",
                    modifier = Modifier.constrainAs(address) {
                        top.linkTo(customerServiceHotline.bottom, 9.dp)
                        start.linkTo(description.start)
                        end.linkTo(description.end)
                        bottom.linkTo(parent.bottom, 50.dp)
                        width = Dimension.preferredWrapContent
                    },
                    color = Color(-12237499),
                    fontSize = 14.sp
                )

            }

        }
    }
}
