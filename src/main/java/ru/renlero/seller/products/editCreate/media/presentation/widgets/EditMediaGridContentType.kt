/*
 * Separates reorderable media tiles from the add button for lazy-grid item reuse.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

enum class EditMediaGridContentType {
    REORDERABLE,
    ADD,
}
