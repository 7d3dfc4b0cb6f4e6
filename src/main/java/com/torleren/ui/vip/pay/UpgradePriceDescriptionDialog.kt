/*
 * Dialog that explains an upgrade price. It lays out the current and upgraded plans with their
 * yearly prices and times, the amount to pay and explanatory notes, and colours the prices where
 * they appear inside the formula text. The only interaction is the back button, which dismisses
 * the dialog.
 */
package com.torleren.ui.vip.pay

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.torleren.bean.vip.PriceExplain
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogUpgradePriceDescriptionBinding
import com.torleren.util.kotlin.setDialogContentAndBind

class UpgradePriceDescriptionDialog(
    context: Context,
    private val priceExplain: PriceExplain
) : AlertDialog(context, R.style.AppTheme_Dialog_VipUpdateDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setDialogContentAndBind(
            R.layout.dialog_upgrade_price_description,
            DialogUpgradePriceDescriptionBinding::bind
        )
        binding.run {
            ivBack.setOnClickListener(::onCloseClick)
            tvCurrentTitle.text = priceExplain.current_Title
            // Prices are formatted as text per year with the currency sign, e.g. current_price 298
            // shows ¥298元/年.
            tvCurrentPrice.text = "¥${priceExplain.current_price}元/年"
            tvCurrentTime.text = priceExplain.use_time

            tvAfterTitle.text = priceExplain.up_title
            tvAfterPrice.text = "¥${priceExplain.up_price}元/年"
            tvAfterTime.text = priceExplain.expire

            tvPrice.text = "${priceExplain.pay_price}元"
            tvDescription.text = priceExplain.formula_notes

            tvFormula.run {
                // Every price string must occur in formula, or indexOf returns -1 and setSpan
                // throws; up_price must also come before current_price.
                text = SpannableString(priceExplain.formula).apply {
                    // The first span runs from the start of up_price to the end of current_price,
                    // e.g. formula "398-298=100" with up 398 and current 298 colours indexes 0 to
                    // 7, "398-298".
                    setSpan(
                        ForegroundColorSpan(0xFFCBA12B.toInt()),
                        indexOf(priceExplain.up_price),
                        indexOf(priceExplain.current_price) + priceExplain.current_price.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // The second span colours only the first occurrence of pay_price, e.g. "100"
                    // at indexes 8 to 11 in the example above.
                    setSpan(
                        ForegroundColorSpan(0xFFCBA12B.toInt()),
                        indexOf(priceExplain.pay_price),
                        indexOf(priceExplain.pay_price) + priceExplain.pay_price.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
