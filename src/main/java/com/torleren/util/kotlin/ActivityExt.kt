package com.torleren.util.kotlin

import android.app.Activity
import com.torleren.bean.video.LiveDetailInfo

/** [extraSection] for Java callers: the live that a live screen opens, from its "detail" extra or its id. */
fun Activity.resolveDetail(factory: (id: Int) -> LiveDetailInfo): LiveDetailInfo? = extraSection(factory)
