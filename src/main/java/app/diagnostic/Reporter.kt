/*
 * Receives reports of a named symbol found at a file position. NoopReporter reports disabled and
 * discards every call, and callers compare against it to skip work.
 */
package app.diagnostic

interface Reporter {
    fun isEnabled(): Boolean

    fun report(
        filePath: String,
        position: Position,
        featureName: String,
        kind: SymbolKind,
        name: String,
    )

    object NoopReporter : Reporter {
        override fun isEnabled(): Boolean = false

        override fun report(filePath: String, position: Position, featureName: String, kind: SymbolKind, name: String) = Unit
    }
}
