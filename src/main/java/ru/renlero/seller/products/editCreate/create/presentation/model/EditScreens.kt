/*
 * Lists the sections of the product editor: category, info, attributes, media.
 */
package ru.renlero.seller.products.editCreate.create.presentation.model

enum class EditScreens {
    CATEGORY, INFO, ATTRS, MEDIA
}
