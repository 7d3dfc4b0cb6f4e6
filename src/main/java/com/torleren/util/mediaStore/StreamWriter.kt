/*
 * A data source that is set up from a fragment and a bundle, then writes its bytes to a stream.
 */
package com.torleren.util.mediaStore

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.IOException
import java.io.OutputStream

interface StreamWriter {

    /**
     * 初始化
     */
    fun prepare(host: Fragment, arg: Bundle?): Boolean = true

    /**
     * 写入数据
     */
    @Throws(IOException::class)
    fun writeTo(stream: OutputStream)
}
