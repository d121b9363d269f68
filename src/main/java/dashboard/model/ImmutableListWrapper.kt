package dashboard.model

import androidx.compose.runtime.Immutable

/**
 * Wrapper for any type of List to make it Immutable
 *
 * @param data - List holder
 */
@Immutable
data class ImmutableListWrapper<T : Any>(val data: List<T>)
