package com.torleren.util

import com.torleren.bean.IdGetter

/** Whether both name the same item: both null, or the same id. */
fun IdGetter?.isSame(other: IdGetter?): Boolean = if (this == null || other == null) this === other else id == other.id
