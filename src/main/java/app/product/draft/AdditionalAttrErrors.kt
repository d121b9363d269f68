/*
 * Holds one attribute error with its message, identifier, optional label and severity level.
 */
package app.product.draft

import ru.renlero.seller.products.common.api.presentation.model.LevelType

data class AdditionalAttrErrors(
        val description: String,
        val id: String,
        val label: String?,
        val level: LevelType,
)
