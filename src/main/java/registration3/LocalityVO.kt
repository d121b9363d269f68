package registration3

import java.util.UUID

/**
 * @property [listKey] random key that tells apart items whose other properties are equal.
 */
data class LocalityVO(
    val name: String,
    val type: String,
    val previouslySelected: Boolean,
    val listKey: String = UUID.randomUUID().toString()
)
