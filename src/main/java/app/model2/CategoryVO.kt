/*
 * Category value whose listKey defaults to a new random UUID for each instance.
 */
package app.model2

import java.util.UUID

data class CategoryVO(
    val id: Int,
    val name: String,
    val isProduct: Boolean = true,
    val listKey: String = UUID.randomUUID().toString()
)
