package app.diagnostic

/**
 * 源码位置
 */
interface SourceInfo {
    /**
     * 文件路径
     */
    val filePath: String

    /**
     * 位置
     */
    val position: Position
}
