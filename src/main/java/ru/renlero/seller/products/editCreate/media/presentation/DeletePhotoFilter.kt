/*
 * Predicate that is true for any ColorSample whose id equals the stored id.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import ru.renlero.seller.products.editCreate.media.presentation.model.ColorSample

internal class DeletePhotoFilter(val id: String) : (ColorSample) -> Boolean {

    override fun invoke(colorSample: ColorSample) = colorSample.id == id
}
