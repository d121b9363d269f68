/*
 * Pairs a withColor flag with an optional color URL; nothing here ties the two together.
 */
package product.edit.args

data class EditMediaArgsColor(
    val withColor: Boolean,
    val colorUrl: String?,
)
