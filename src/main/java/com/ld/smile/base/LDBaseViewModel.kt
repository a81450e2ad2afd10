/*
 * Runs caller-supplied suspend work on the IO dispatcher within viewModelScope, so it is cancelled
 * with the ViewModel. Any throwable from that work is mapped by LDNetErrorHandler into an
 * LDException and handed to the caller's error callback. The path is launchIO → safeApiCall →
 * runCatch.
 */
package com.ld.smile.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ld.smile.internal.LDException
import com.ld.smile.net.LDNetErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class LDBaseViewModel : ViewModel() {

    private inline fun runCatch(block: () -> Unit, onError: (Throwable) -> Unit) {
        runCatching(block).onFailure(onError)
    }

    // Returns the response, or null after the mapped error has been passed to errorBlock
    private suspend fun <T> safeApiCall(
        responseBlock: suspend () -> T,
        errorBlock: suspend (LDException) -> Unit
    ): T? {
        // The success lambda returns straight out of safeApiCall, which works because runCatch is
        // inline; null is reached only after a failure.
        runCatch(
            { return responseBlock() },
            { errorBlock.invoke(LDNetErrorHandler.onError(it)) }
        )
        return null
    }

    fun launchIO(
        responseBlock: suspend () -> Unit,
        errorBlock: (LDException) -> Unit = {}
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            safeApiCall(responseBlock, { errorBlock.invoke(it) })
        }
    }
}
