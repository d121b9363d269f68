package registration3

import java.util.UUID

/**
 * Equality includes listKey, so two defaulted instances never match, while copy() keeps the key.
 */
data class CategoryVO(
    val id: Int,
    val name: String,
    val isProduct: Boolean = true,
    // random by default, so categories with equal fields still get distinct keys
    val listKey: String = UUID.randomUUID().toString()
)
