/*
 * Pairs a hint text with the key value it is attached to.
 */
package products.media.hints

import ru.renlero.seller.products.editCreate.attrs.data.model.GetMediaHintsItemKeyVO

data class GetMediaHintsItemVO(
    val hint: String,
    val key: GetMediaHintsItemKeyVO,
)
