package com.torleren.module

import android.content.Context
import com.torleren.component_list.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 省份与城市数据（R.array.province_city，每项为“省:市,市,…”）
 */
object ProgressSource {

    class Province(val name: String, val cities: Array<String>)

    suspend fun loadProvinces(context: Context): List<Province> = withContext(Dispatchers.IO) {
        context.resources.getStringArray(R.array.province_city).map { item ->
            val (name, cities) = item.split(':', limit = 2)
            Province(name, cities.split(',').toTypedArray())
        }
    }

    fun provinceNames(provinces: List<Province>): Array<String> = provinces.map { it.name }.toTypedArray()

    fun provinceMap(provinces: List<Province>): Map<String, Array<String>> = provinces.associate { it.name to it.cities }
}
