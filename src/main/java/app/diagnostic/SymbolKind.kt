package app.diagnostic

/**
 * What a reported name is: a package or a classifier.
 */
enum class SymbolKind {
    PACKAGE,
    CLASSIFIER,
}
