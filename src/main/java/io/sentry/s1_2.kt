package io.sentry

/** Sentry's current span, for the generated DAOs that trace their queries under it. */
object s1_2 {

    /** The span bound to the current scope, or null when nothing is being traced. */
    @JvmStatic
    fun c(): ISpan? = Sentry.getSpan()
}
