package io.sentry

/**
 * A Sentry performance span as the generated DAOs use it: [x] opens a child span, [c] sets its
 * status, [q] records a failure, [k] and [g] finish it.
 */
class h0_2(private val span: ISpan) {

    fun x(operation: String, description: String?): h0_2 = h0_2(span.startChild(operation, description))

    fun c(status: SpanStatus?) {
        span.status = status
    }

    fun q(throwable: Throwable?) {
        span.throwable = throwable
    }

    fun k() = span.finish()

    fun g(status: SpanStatus?) = span.finish(status)
}
