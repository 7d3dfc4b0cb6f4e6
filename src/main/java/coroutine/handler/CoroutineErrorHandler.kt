/*
 * Coroutine exception handler that prints the stack trace of each exception it receives, then
 * passes the exception to an optional callback.
 */
package coroutine.handler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutines 异常管理者
 * [errorHandler] 处理异常时的自定义后续操作
 */
class CoroutineErrorHandler(
    private val errorHandler: ((Throwable) -> Unit)? = null
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With no callback given, printing is the only effect.
        errorHandler?.invoke(exception)
    }
}
