/*
 * Opens a two-step picker on click: first the provinces, then the cities mapped to the chosen
 * province. It then passes the clicked view, province and city to provinceCityAction. Cancel at
 * either step closes without calling it.
 */
package com.torleren.ui.liveDetail.questionnaire

import android.view.View
import androidx.appcompat.app.AlertDialog

class ProvinceCityClickListener(
    private val provinceList: Array<String>,
    private val provinceToCity: Map<String, Array<String>>,
    var provinceCityAction: (View, String, String) -> Unit,
) : View.OnClickListener {

    override fun onClick(view: View) {
        AlertDialog.Builder(view.context).setNegativeButton(android.R.string.cancel, null)
            .setItems(provinceList) { dialog, which ->
                val province = provinceList[which]
                // Throws if the chosen province has no entry in provinceToCity, so every name in
                // provinceList needs one.
                val cities = provinceToCity[province]!!
                dialog.dismiss()
                AlertDialog.Builder(view.context).setNegativeButton(android.R.string.cancel, null)
                    .setItems(cities) { dialog, which ->
                        dialog.dismiss()
                        val city = cities[which]
                        provinceCityAction.invoke(view, province, city)
                    }.show()

            }.show()


    }
}
