/*
 * Serializable line and column pair; (-1, -1) serves as the shared unknown position.
 */
package app.diagnostic

import java.io.Serializable

/**
 * 源码中的位置
 */
data class Position(val line: Int, val column: Int) : Serializable {

    companion object {
        /**
         * 未知的位置
         */
        @get:JvmStatic
        val unknown: Position get() = UNKNOWN

        private val UNKNOWN = Position(-1, -1)
    }
}
