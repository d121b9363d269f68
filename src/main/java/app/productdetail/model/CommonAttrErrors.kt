/*
 * Immutable record of one common attribute error, holding its description text, the field type it
 * concerns and its level.
 */
package app.productdetail.model

import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller.products.detail.productDetail.presentation.model.FieldType

public data class CommonAttrErrors(val description: String, val field: FieldType, val level: LevelType)
