/*
 * Holds what the hint screen shows: whether it describes video, and the media limits. The defaults
 * describe photos with default-constructed limits.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint

import ru.renlero.seller.products.editCreate.media.presentation.model.MediaValidationAttrsVO

data class EditMediaHintViewState(
    val isVideo: Boolean = false,
    val mediaValidationAttrs: MediaValidationAttrsVO = MediaValidationAttrsVO(),
)
