package ru.renlero.seller.postings.postings.split.common.presentation.model

import ru.renlero.seller_app.R
import app.core.time.ColorSpec
import ru.renlero.uikit.theme.OzonSemanticColors
import app.core.time.UiText.ArgumentsText

/**
 * @property [id] ид продукта
 * @property [vendorCode] артикул продукта
 * @property [quantity] количество продукта
 * @property [title] название продукта
 * @property [isDraggable] можно ли перетаскивать карточку
 * @property [isProductEnabled] доступен ли продукт или его нельзя собирать
 * @property [quantityText] текст количественного значения
 * @property [isActive] доступен к выбору и его можно переносить
 * @property [contentColor] цвет контента в зависимости от доступности выбора
 */
data class SplitPostingProductItem(
    val id: String,
    val vendorCode: String,
    val quantity: Int,
    val title: String,
    val isDraggable: Boolean = true,
    val isProductEnabled: Boolean = true
) {
    val quantityText: ArgumentsText = ArgumentsText(
        resId = R.string.posting_split_product_quantity_postfix,
        args = listOf(quantity)
    )

    /**
     * A product can be moved only when it is both draggable and enabled; either flag false makes
     * it inactive.
     */
    val isActive = isDraggable && isProductEnabled

    /**
     * Colour follows only isProductEnabled, so an enabled but non-draggable product still uses
     * primary text.
     */
    val contentColor = if (isProductEnabled) {
        ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary)
    } else {
        ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary)
    }
}
