package ru.renlero.seller.promos.editing.master.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.renlero.seller.promos.editing.master.presentation.model.EditPromoProductVO
import util.formatTwoDecimals
import util.parseFloatOrZero

/**
 * Состояние отображения экрана
 */
data class EditPromoProductViewState(

    /** Информация о товаре (базовые атрибуты и предельные цены) */
    val product: EditPromoProductVO? = null,

    /** Нужна ли кнопка удаления товара */
    val isDeleteAvailable: Boolean = false,

    /** Если участвует более, чем в одной акции */
    val manyPromos: Boolean = false,

    /** Цена со скидкой */
    val newPriceText: String = "",

    /** Скидка в процентах */
    val newPercentText: String = "",

    /** Количество для скидки */
    val newQuantityText: String = "",

    /** Загрузка изменений*/
    val isLoading: Boolean = false,

    /** Загрузка экрана */
    val isInitialLoading: Boolean = true,

    /** Если случилась ошибка соединения при начальной загрузке */
    val isInitialError: Boolean = false,

    /** Если нет подключения к интернету при начальной загрузке */
    val isInitialNoInternetError: Boolean = false,

    /** Побочные эффекты на UI */
    val sideEffects: SnapshotStateList<EditPromoProductSideEffect> = mutableStateListOf(),

    /** Сохранены ли изменения */
    val isChangesSaved: Boolean = false,

    /** Можно ли редактировать диапазоны абсолютной цены и %скидки в товаров */
    val canEditProductRange: Boolean = false,
) {

    /**
     * This is false after an initial load error. It is true while the product is null. Quantity is
     * compared as text, so "050" against "50" counts as a change.
     */
    val isChanged: Boolean get() {
        if (isInitialError) return false
        return product?.run {
            formatTwoDecimals(this.discountPercent) != newPercentText ||
                discountPrice.floatValue != parseFloatOrZero(newPriceText) ||
                quantity != newQuantityText
        } ?: true
    }

    /**
     * All three invalid checks are true while the product is null, so saving needs a loaded
     * product.
     */
    val canSave: Boolean get() = isChanged && !isPercentInvalid && !isPriceInvalid && !isQuantityInvalid

    val isPriceInvalid get() = product?.run {
        if (newPercentText.isEmpty()) return@run true
        val newPercentValue = newPercentText.replace(",", ".").toFloatOrNull()
        newPercentValue == null || newPercentValue < minDiscountPercent
    } ?: true

    val isPercentInvalid get() = product?.run {
        if (newPriceText.isEmpty()) return@run true
        parseFloatOrZero(newPriceText) > maxDiscountPrice.floatValue
    } ?: true

    /**
     * Without required stock, text that is not an integer, including empty text, is accepted. A
     * parsed number must be above 0. With required stock the text must parse and reach
     * minActionQuantity: with a minimum of 12, "11" is invalid and "12" passes.
     */
    val isQuantityInvalid get() = product?.run {
        if (!isStockRequired) {
            !(newQuantityText.toIntOrNull()?.let { it > 0 } ?: return@run false)
        } else {
            val actionQuantity = newQuantityText.toIntOrNull()
            actionQuantity == null || actionQuantity < minActionQuantity
        }
    } ?: true

    fun withNewPrice(price: String, newPrice: String) = copy(
        newPriceText = newPrice,
        newPercentText = price,
    )

    fun withNewPercent(percent: String) = copy(newQuantityText = percent)

    /**
     * Replaces the whole effect list with this single effect, dropping any not yet handled, and
     * clears isLoading.
     */
    fun withSideEffect(sideEffect: EditPromoProductSideEffect): EditPromoProductViewState = copy(
        isLoading = false,
        sideEffects = mutableStateListOf(sideEffect),
    )
}
