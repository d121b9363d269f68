/*
 * Callback that fills in the scope of one logged error, applied with the tag and throwable given
 * at construction.
 */
package analytics3

import io.sentry.m1
import io.sentry.n1_2
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.network.UserSignInException

/**
 * Adds the tag to the scope and, for server errors, enriches the scope with the error details.
 */
class SentryTagScopeHandler(
    private val tag: String?,
    private val throwable: Throwable,
    private val sentryHandler: SentryAnalytics
) : n1_2 {
    override fun a(scope: m1) {
        // With a null tag nothing is added, and the server-error enrichment below is skipped as
        // well.
        tag?.also { tag ->
            scope.o.apply {
                // The tag is stored under the key "Tag" as a one-entry map holding the same key.
                put("Tag", mutableMapOf("Tag" to tag))
            }

            when (throwable) {
                is ServerException -> {
                    sentryHandler.enrichWithServerError(
                        throwable,
                        scope
                    )
                }
                is UserSignInException -> {
                    // A sign-in failure is unwrapped to its serverException before enrichment. Any
                    // other throwable leaves only the tag in the scope.
                    sentryHandler.enrichWithServerError(
                        throwable.serverException,
                        scope
                    )
                }
            }
        }
    }
}
