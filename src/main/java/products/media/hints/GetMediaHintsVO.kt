/*
 * Groups a list of media hints with a color-sample visibility flag and the media validation
 * attributes.
 */
package products.media.hints

import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO

data class GetMediaHintsVO(
    val hints: List<GetMediaHintsItemVO>,
    val isColorSampleVisible: Boolean,
    val mediaValidationAttrs: MediaValidationAttrsVO,
)
