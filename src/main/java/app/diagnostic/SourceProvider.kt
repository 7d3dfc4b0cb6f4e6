/*
 * Supplies the optional source location used by the reporting extensions; null makes them skip the
 * report.
 */
package app.diagnostic

interface SourceProvider {
    val source: SourceInfo?
}
