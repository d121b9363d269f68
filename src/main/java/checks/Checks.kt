package checks

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Throws IllegalStateException with [lazyMessage] when [value] is null; afterwards [value] is known non-null. */
@OptIn(ExperimentalContracts::class)
inline fun <T : Any> checkValue(value: T?, lazyMessage: () -> Any) {
    contract { returns() implies (value != null) }
    checkNotNull(value, lazyMessage)
}
