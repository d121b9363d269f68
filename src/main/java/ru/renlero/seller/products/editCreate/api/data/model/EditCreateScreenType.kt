/*
 * Names five product edit or create screen variants.
 */
package ru.renlero.seller.products.editCreate.api.data.model

enum class EditCreateScreenType {
    Create,
    Copy,
    Media,
    Info,
    Attrs
}
