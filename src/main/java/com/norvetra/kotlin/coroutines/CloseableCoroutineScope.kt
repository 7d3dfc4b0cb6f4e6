/*
 * Gives coroutines a scope whose children share a SupervisorJob, so one failing child does not
 * cancel its siblings; close cancels that job and every child.
 */
package com.norvetra.kotlin.coroutines

import coroutine.handler.CoroutineErrorHandler
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(context: CoroutineContext, handler: ((Throwable) -> Unit)? = null) : CoroutineScope, Closeable {

    /**
     * A Job inside the passed context is added later, so it replaces the SupervisorJob.
     */
    private val context: CoroutineContext = SupervisorJob() + context + CoroutineErrorHandler(handler)

    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        coroutineContext.cancel()
    }
}
