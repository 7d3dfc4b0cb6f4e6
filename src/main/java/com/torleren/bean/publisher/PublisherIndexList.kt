/*
 * Holds a publisher index response parsed by Gson: four nullable sections, each a Title that pairs
 * a heading with a nullable list of items of the section's type.
 */
package com.torleren.bean.publisher

import com.google.gson.annotations.SerializedName
import com.torleren.bean.main.Flash

data class PublisherIndexList(
    val banner: Title<Flash>?,
    val newest: Title<Publisher>?,
    val recommend: Title<Publisher>?,
    val category: Title<Category>?
) {
    data class Title<T>(
        val title: String = "",
        val data: List<T>? = emptyList()
    )

    /**
     * Gson fills categoryId and categoryContentIds from the snake_case JSON keys named in
     * SerializedName.
     */
    data class Category(
        val title: String = "",
        @SerializedName("category_id")
        val categoryId: String = "",
        @SerializedName("category_content_ids")
        val categoryContentIds: IntArray = intArrayOf()
    )
}
