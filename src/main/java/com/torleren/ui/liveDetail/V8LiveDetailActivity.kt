/*
 * Shows one live event passed in by Intent and drives its reservation. onCreate reads the
 * LiveDetailInfo extra and hands it, with the view binding, to a LiveDetailViewBinder whose
 * reserve click leads to onSubmitClicked. That method checks login, then picks by payType between
 * reserving at once, a pay hint screen, the VIP center or an exchange dialog. Results come back
 * through onActivityResult or the exchange fragment's resultListener, which mark the item bought
 * and call submitOrShowQuestionnaire. The binder's countdown runs only between onResume and
 * onPause.
 */
package com.torleren.ui.liveDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityV8LiveDetailBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.liveDetail.questionnaire.LiveQuestionnaireDialogFragment
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.util.kotlin.setActivityContentAndBind
import com.torleren.ui.share.ShareDialogFactory
import com.torleren.widget.MarqueeTextView
import kotlinx.coroutines.launch

class V8LiveDetailActivity : BaseActivity() {

    companion object {
        /**
         * onActivityResult looks only at resultCode, never requestCode, so RESULT_OK from either
         * screen takes the same path.
         */
        private const val REQUEST_VIP_CENTER = 1
        private const val REQUEST_PAY_HINT = 2
        private const val KEY_LIVE_DETAIL = "key_liveDetail"

        /**
         * The extra is read back with getParcelableExtra, so an intent without it makes onCreate
         * finish at once.
         */
        fun createIntent(context: Context, liveDetailInfo: LiveDetailInfo): Intent {
            return Intent(context, V8LiveDetailActivity::class.java).apply {
                putExtra(KEY_LIVE_DETAIL, liveDetailInfo)
            }
        }
    }

    private lateinit var viewBinding: ActivityV8LiveDetailBinding

    /**
     * The same object is given to the binder and the dialogs, and its livePay.bought is set to 1
     * in place after a successful payment or exchange.
     */
    private lateinit var liveDetailInfo: LiveDetailInfo

    private lateinit var binding: LiveDetailViewBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = setActivityContentAndBind(
            R.layout.activity_v8_live_detail,
            ActivityV8LiveDetailBinding::bind
        )
        viewBinding.toolbar.title = title
        // The listener hands the insets back unchanged, so the refresh view's own
        // onApplyWindowInsets is not run.
        viewBinding.swipeRefresh.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }
        // 获取直播详情
        liveDetailInfo = intent.getParcelableExtra(KEY_LIVE_DETAIL) ?: run {
            finish()
            return
        }

        // Pull-to-refresh is turned off, and the refresh layout only hosts the content.
        viewBinding.swipeRefresh.isEnabled = false

        // The anonymous subclass is the only link from the binder's reserve button to the login
        // and payment logic below.
        binding =
            object : LiveDetailViewBinder(viewBinding, liveDetailInfo, supportFragmentManager) {
                override fun onReserveClick() {
                    onSubmitClicked()
                }
            }
        binding.bind()

        loadRadioTitle()
    }

    private fun loadSubmitCount() {
        // 加载提交文案数
        CoroutineScopes.lifecycleScope(this).launch {
            // This local val shadows the field, so the texts below come from the fresh copy, while
            // the rperson check reads the field through this@V8LiveDetailActivity.
            val liveDetailInfo =
                ServiceLocator.getLiveApi().getLiveDetail(liveDetailInfo.id).awaitLocalResult()
                    ?: return@launch
            viewBinding.includeHeader.tvV8Contain.text =
                getString(R.string.liveDetailLiveItem_submitNumber, liveDetailInfo.rnum)
            viewBinding.includeHeader.tvV8Rtips.text = liveDetailInfo.rtips
            if (this@V8LiveDetailActivity.liveDetailInfo.rperson != null) {
                binding.bindReservedPersons()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            val commonShareFactory =
                ShareDialogFactory.fromLiveDetail(liveDetailInfo)
            commonShareFactory.show(supportFragmentManager, "CommonShareFactory")
        }
        // Share is handled here, but the call still falls through to super, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    private fun submitOrShowQuestionnaire(action: String) {
        val questionnaire = liveDetailInfo.questionnaire
        // A non-empty questionnaire sends the flow to the dialog, and the action argument is not
        // passed on to it.
        if (!questionnaire.isNullOrEmpty()) {
            val liveQuestionnaireDialogFragment =
                LiveQuestionnaireDialogFragment.newInstance(liveDetailInfo)
            liveQuestionnaireDialogFragment.show(
                supportFragmentManager,
                "LiveQuestionnaireDialogFragment"
            )
        } else {
            CoroutineScopes.lifecycleScope(this).launch {
                val success = ReservationHelper.reserve(this@V8LiveDetailActivity, liveDetailInfo, action)
                if (!success) {
                    return@launch
                }
                // The label follows isReservation as it stands after reserve returns true, and
                // only then are the counts reloaded.
                if (liveDetailInfo.isReservation) {
                    viewBinding.includeHeader.tvV8Submit.setText(R.string.liveDetailLiveItem_submitCancel)
                } else {
                    viewBinding.includeHeader.tvV8Submit.setText(R.string.liveDetailLiveItem_submit)
                }
                loadSubmitCount()
            }
        }
    }

    /**
     * 加载广播标题，有标题时显示并开始滚动
     */
    private fun loadRadioTitle() {
        val tvRadio: MarqueeTextView = viewBinding.includeHeader.radioBinding.root
        CoroutineScopes.lifecycleScope(this).launch {
            val resultLocalResult =
                ServiceLocator.getLiveApi().getLiveRadio(liveDetailInfo.id, liveDetailInfo.action)
                    .awaitLocalResult()
            // With no result or a blank title, the radio view keeps the visibility its layout
            // gives it.
            if (resultLocalResult != null &&
                !resultLocalResult.title.isNullOrBlank()
            ) {
                tvRadio.visibility = View.VISIBLE
                tvRadio.text = resultLocalResult.title
                tvRadio.startMarquee()
            }
        }
    }

    // 预约按钮点击：未登录先登录，否则按付费类型处理
    private fun onSubmitClicked() {

        // A logged-out user is sent to login and must tap again afterwards, because nothing
        // resumes the reservation.
        if (ServiceLocator.getUserHolder().currentUser() == null) {
            ARouter.getInstance().build("/user/loginImpl").navigation()
            return
        }

        // An existing reservation is cancelled the same way for every payType.
        if (liveDetailInfo.isReservation) {//取消
            submitOrShowQuestionnaire("default")
        } else {
            when (liveDetailInfo.payType) {
                0 -> {
                    submitOrShowQuestionnaire("default")
                }

                1 -> {
                    when {
                        // The checks run in order: valid VIP, then already bought, then paid
                        // access open to normal users, for example bought == 1 without VIP
                        // reserves at once.
                        liveDetailInfo.isVipValid() -> submitOrShowQuestionnaire("default")

                        liveDetailInfo.livePay?.bought == 1 -> {
                            submitOrShowQuestionnaire("default")
                        }

                        liveDetailInfo.livePay?.isAllowNormalUserPay() == true -> {
                            ARouter.getInstance().build("/liveDetail/payHint")
                                .withInt("id", liveDetailInfo.id)
                                .withString(
                                    "title",
                                    liveDetailInfo.title
                                )
                                .withParcelable("detail", liveDetailInfo.livePay)
                                .navigation(this, REQUEST_PAY_HINT)
                        }

                        else -> {
                            // Neither VIP nor bought nor open to normal users, so the only way
                            // forward is the VIP center.
                            ARouter.getInstance().build("/vip/vipCenter").navigation(this, REQUEST_VIP_CENTER)
                        }
                    }
                }

                // payType 2 has no VIP path; anything not bought goes to the pay hint.
                2 -> {
                    if (liveDetailInfo.livePay?.bought == 1) {
                        submitOrShowQuestionnaire("default")
                    } else {
                        ARouter.getInstance().build("/liveDetail/payHint")
                            .withInt("id", liveDetailInfo.id)
                            .withString("title", liveDetailInfo.title)
                            .withParcelable("detail", liveDetailInfo.livePay)
                            .navigation(this, REQUEST_PAY_HINT)
                    }
                }

                3 -> {
                    // 兑换
                    if (liveDetailInfo.livePay?.bought == 1) {
                        submitOrShowQuestionnaire("default")
                    } else {
                        // The exchange outcome comes back through the resultListener set in
                        // onAttachFragment, not through onActivityResult.
                        V8LiveDetailExchangeDialogFragment.newInstance(liveDetailInfo).show(
                            supportFragmentManager,
                            "DialogV8LiveDetailExchange"
                        )
                    }
                }

                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result code, such as a cancelled payment, leaves the state unchanged.
        when (resultCode) {
            Activity.RESULT_OK -> {
                submitOrShowQuestionnaire("default")
                liveDetailInfo.livePay?.bought = 1
            }
            else -> {
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when (fragment) {
            is V8LiveDetailExchangeDialogFragment -> {
                // The listener is set again on every attach, including fragments that the
                // FragmentManager restores, so it always refers to the current activity; the
                // dialog's type becomes the reservation action.
                fragment.resultListener = { resultDataInterface, type ->
                    if (resultDataInterface) {
                        submitOrShowQuestionnaire(type)
                        liveDetailInfo.livePay?.bought = 1
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with startCountdown in onResume, so the countdown only ticks while the screen is
        // in front.
        binding.stopCountdown()
    }

    override fun onResume() {
        super.onResume()
        binding.startCountdown()

        // 判断是否已预约
        if (liveDetailInfo.isReservation) {
            viewBinding.includeHeader.tvV8Submit.setText(R.string.liveDetailLiveItem_submitCancel)
            viewBinding.includeHeader.tvV8Submit.setTextColor(Color.WHITE)
        } else {
            viewBinding.includeHeader.tvV8Submit.setText(R.string.liveDetailLiveItem_submit)
            viewBinding.includeHeader.tvV8Submit.setTextColor(Color.WHITE)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The inflated menu supplies action_share, handled in onOptionsItemSelected.
        menuInflater.inflate(R.menu.menu_v8_live_detail, menu)
        return true
    }
}
