package ru.renlero.seller.registration2.requisities.thirdStep.master.domain

import app.core.time.UiText

/** The zip check of the third step's validation delegate: [validateZip] of this package. */
class ThirdStepZipValidator {
    fun validateZip(zip: String): UiText.ResourceText? =
        ru.renlero.seller.registration2.requisities.thirdStep.master.domain.validateZip(zip)
}
