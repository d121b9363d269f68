/*
 * Carries the saved ExecuteState, the latest resume result and a label for a suspended
 * GetFinanceReportUseCase.execute call; the file-level suppression lets it extend the
 * library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.renlero.seller_app.dashboard.finaceHistory.master.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import state.ExecuteState

// Resumes GetFinanceReportUseCase.execute after a suspension point.
internal class ExecuteContinuation(
    private val useCase: GetFinanceReportUseCase,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var state: ExecuteState? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and keeps its lower bits before control goes back into
        // execute.
        this.label = this.label or Int.MIN_VALUE
        return useCase.execute(null, this, false)
    }
}
