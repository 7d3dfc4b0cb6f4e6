/*
 * Extension helpers that turn a resolved classifier or package into one Reporter.report call, with
 * file and position taken from a SourceProvider. Each returns early for NoopReporter or a null
 * source. When the reporter is not enabled, it still reports, but with Position.unknown in place
 * of the real position.
 */
package app.reporting

import app.diagnostic.Position
import app.diagnostic.Reporter
import app.diagnostic.SourceProvider
import app.diagnostic.SymbolKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils

fun Reporter.reportClassifier(
    provider: SourceProvider,
    classifier: ClassDescriptor,
    featureName: Name,
) {
    if (this === Reporter.NoopReporter) {
        return
    }
    val sourceInfo = provider.source ?: return
    val position = if (isEnabled()) sourceInfo.position else Position.unknown
    report(
        filePath = sourceInfo.filePath,
        position = position,
        featureName = DescriptorUtils.getFqName(classifier).asString(),
        kind = SymbolKind.CLASSIFIER,
        name = featureName.asString()
    )
}

fun Reporter.reportDescriptor(
    provider: SourceProvider,
    descriptor: PackageFragmentDescriptor,
    featureName: Name,
) {
    val fqName = descriptor.fqName
    // Delegates to reportPackage with the fragment's fully qualified name as a string, so both
    // package paths share the same checks.
    reportPackage(provider, fqName.asString(), featureName.asString())
}

fun Reporter.reportPackage(
    provider: SourceProvider,
    fqName: String,
    featureName: String,
) {
    if (this === Reporter.NoopReporter) {
        return
    }
    val sourceInfo = provider.source ?: return
    val position = if (isEnabled()) sourceInfo.position else Position.unknown
    report(
        filePath = sourceInfo.filePath,
        position = position,
        featureName = fqName,
        kind = SymbolKind.PACKAGE,
        name = featureName
    )
}
