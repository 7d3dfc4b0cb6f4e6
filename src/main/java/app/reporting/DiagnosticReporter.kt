package app.reporting

import app.diagnostic.Position
import app.diagnostic.Reporter
import app.diagnostic.SourceProvider
import app.diagnostic.SymbolKind
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.h0_2
import kotlin.reflect.jvm.internal.impl.name.f_2
import kotlin.reflect.jvm.internal.impl.resolve.d_2

fun Reporter.reportClassifier(
    provider: SourceProvider,
    classifier: e_2,
    featureName: f_2,
) {
    // The identity check against the no-op reporter returns before the source provider is read at
    // all.
    if (this === Reporter.NoopReporter) {
        return
    }
    // Nothing is reported when the provider has no source.
    val sourceInfo = provider.source ?: return
    // A disabled reporter still gets the report, but with Position.unknown, which is (-1, -1),
    // instead of the real position.
    val position = if (isEnabled()) sourceInfo.position else Position.unknown
    report(
        filePath = sourceInfo.filePath,
        position = position,
        featureName = d_2.m(classifier).b(),
        kind = SymbolKind.CLASSIFIER,
        name = featureName.b()
    )
}

fun Reporter.reportDescriptor(
    provider: SourceProvider,
    descriptor: h0_2,
    featureName: f_2,
) {
    // Descriptors go through reportPackage, so they are reported with kind PACKAGE.
    val fqName = descriptor.e()
    reportPackage(provider, fqName.b(), featureName.b())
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
