/*
 * Hosts a coupon-choosing fragment, turns its current selection into the activity result, and
 * shows the price after the discount. Once a CouponChooseFragment attaches, the activity watches
 * its selectedCouponValue. Each change rewrites both the result intent and the price text. A
 * separate path lets the user redeem a code: the options menu opens an input dialog,
 * ConfirmClickListener hands the trimmed code to exchangeCoupon, and on success the fragment gets
 * new selectedIds and refreshes. Callers launch the screen through createIntent, whose "price"
 * extra supplies the base price for formatting.
 */
package com.torleren.ui.coupon

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.app.InputDialogBuilder
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCouponChooseBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import com.torleren.ui.liveEvents.CouponFaqActivity
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.ActivityFloatExtra
import com.torleren.util.kotlin.setActivityContentAndBind
import io.reactivex.android.schedulers.AndroidSchedulers

class CouponChooseActivity : BaseFragmentContentActivity<CouponChooseFragment>() {
    /**
     * Read from the "price" extra that createIntent writes; formatPrice is the only place it is
     * used.
     */
    private val originalPrice by ActivityFloatExtra("price")

    private lateinit var binding: ActivityCouponChooseBinding

    override fun createFragment(): CouponChooseFragment = CouponChooseFragment()

    override fun setContentLayout() {
        // onCreate and the selection callback both read binding, so this assignment has to happen
        // before either of them runs, or the lateinit access throws.
        binding = setActivityContentAndBind(R.layout.activity_coupon_choose, ActivityCouponChooseBinding::bind)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is CouponChooseFragment) {
            val coupon = fragment.selectedCouponValue
            // The callback captures this fragment instance, so every result it builds carries that
            // fragment's usableCoupon as it stands at the moment of the change.
            coupon.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val coupon = coupon.get()
                    // When the selection is cleared, the result becomes RESULT_CANCELED without
                    // "detail", but usableCoupon is still returned so the caller can keep it.
                    if (coupon == null) {
                        // 清空
                        Intent().apply {
                            fragment.usableCoupon?.let {
                                putExtra("usableCoupon", it)
                            }
                        }.also {
                            setResult(Activity.RESULT_CANCELED, it)
                        }
                    } else {
                        Intent().apply {
                            putExtra("detail", coupon)
                            fragment.usableCoupon?.let {
                                putExtra("usableCoupon", it)
                            }
                        }.also {
                            setResult(Activity.RESULT_OK, it)
                        }
                    }
                    // For a null coupon, formatPrice returns null, which blanks the price line.
                    binding.couponPriceText.text = formatPrice(coupon)
                }
            })

        }
    }

    /**
     * Pressing back always replaces any result set by the callback with RESULT_CANCELED and no
     * "detail". The apply button instead calls finish() and keeps the last result the callback
     * set.
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            fragment.usableCoupon?.let {
                putExtra("usableCoupon", it)
            }
        }
        setResult(Activity.RESULT_CANCELED, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The price stays empty until the first selection change arrives.
        binding.couponPriceText.text = null
        binding.applyText.setOnClickListener { finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_coupon_choose, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        // The help item opens the FAQ screen and the code item opens the redeem dialog. Any other
        // item falls through to the base class.
        when (id) {
            R.id.action_help -> {
                startActivity(Intent(this, CouponFaqActivity::class.java))
                return true
            }
            R.id.action_code -> {
                showCodeDialog()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * 提交优惠码Dialog
     */
    private fun showCodeDialog() {
        InputDialogBuilder(this)
                .setTitle(R.string.coupon_codeCommit)
                .setSingleLine()
                .setHintRes(R.string.coupon_codeEmpty)
                .run {
                    // Inside run, this is the builder itself, so the listener can read the
                    // builder's EditText when OK is tapped.
                    setPositiveButton(android.R.string.ok, ConfirmClickListener(this, R.string.coupon_codeEmpty, this@CouponChooseActivity))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .setOnShowCallback {
                    val buttonOKBg = ContextCompat.getColor(this, R.color.buttonOkBg)
                    it.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(buttonOKBg)
                    // The negative button is tinted an opaque grey given as an ARGB literal.
                    it.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(0xFF999999.toInt())
                }.show()
    }

    /**
     * 兑换优惠码
     */
    @SuppressLint("CheckResult")
    private fun exchangeCoupon(text: EditText, code: String) {
        // The dialog cannot be cancelled by touch or back, so the user waits for the request to
        // finish. The error consumer receives the dialog.
        val progressDialog = ProgressDialog(this)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()
        val activity = this
        ServiceLocator.userApiService.fetchCouponByWord(code)
            .compose(NetResultRxUtil.transformer())
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ netResult ->
                text.setText(null)
                progressDialog.dismiss()
                ToastUtil.show(activity, R.string.coupon_exchangeSuccess)
                // A null content becomes an empty array, so selectedIds is never null.
                fragment.selectedIds = netResult.content ?: intArrayOf()
                // 重刷列表
                fragment.showRefresh(true)
            }, RxJavaUtil.dialogErrorConsumer(progressDialog))
    }

    /**
     * 格式化选择优惠券后，结算的价格文字
     */
    private fun formatPrice(coupon: Coupon?): CharSequence? {
        // There is nothing to show without a coupon, so the function returns early with null.
        val offPrice = coupon?.getRealOffPrice(originalPrice) ?: return null

        // 根据价格拼接字符串
        val string = getString(R.string.couponChoose_price, offPrice)
        return SpannableString(string).apply {
            listOf(
                ForegroundColorSpan(ContextCompat.getColor(this@CouponChooseActivity, R.color.payPrice_price)),
                // 第二个参数为true时单位是dp，否则是px
                AbsoluteSizeSpan(18, true),
                StyleSpan(Typeface.BOLD)
            ).forEach {
                // All three spans cover index 4 up to the last character. For a 12-character
                // string that is indices 4 to 10, leaving the first four characters and the final
                // one unstyled. The formatted resource therefore needs at least five characters.
                setSpan(it, 4, length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * 点击提交优惠码
     */
    private class ConfirmClickListener(private val builder: InputDialogBuilder,
                                       private val messageRes: Int,
                                       private val activity: CouponChooseActivity) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            val editText = builder.getEditText()
            // Only plain spaces are removed, so "AB 12" becomes "AB12".
            val code = editText.text.toString().replace(" ", "")
            // A code that is empty after stripping only shows the hint message as a toast, and no
            // request is made.
            if (code.isEmpty()) {
                ToastUtil.show(builder.getContext(), messageRes)
            } else {
                // The keyboard is hidden and focus cleared before the request starts.
                val inputMethodManager = builder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                editText.clearFocus()
                // The EditText is passed along so exchangeCoupon can clear it once the redemption
                // succeeds.
                activity.exchangeCoupon(editText, code)
                dialog?.dismiss()
            }
        }
    }

    companion object {
        /**
         * The "price" extra written here is what originalPrice reads in this activity.
         */
        fun createIntent(context: Context, id: Int, couponType: String, price: Float, usableCoupon: UsableCoupon?, coupon: Coupon?): Intent {
            return Intent(context, CouponChooseActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("couponType", couponType)
                    .putExtra("price", price)
                    .putExtra("usableCoupon", usableCoupon)
                    .putExtra("coupon", coupon)
        }
    }
}
