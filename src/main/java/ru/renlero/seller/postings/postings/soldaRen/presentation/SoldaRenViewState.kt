/*
 * Holds the screen's immutable state and its pure transitions. withPosting and withSnackbar stop
 * refreshing and derive the button mode from the content status. updateItem rewrites one exemplar
 * of one product and resets the button to CHECK. Each transition returns a new copy, which the
 * caller must store.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

import app.core.time.UiText
import app.exemplar.ExemplarVO
import app.exemplar.PostingExemplarVO
import app.exemplar.ProductsExemplarsVO
import ui.sideeffect.SideEffectVO
import ru.renlero.seller.postings.postings.soldaRen.presentation.model.ExemplarStatusVO

data class SoldaRenViewState(
    val disclaimer: SoldaRenDisclaimer? = null,
    val content: PostingExemplarVO? = null,
    val mode: Mode = Mode.Loading,
    val isRefreshing: Boolean = false,
    val buttonMode: ButtonMode = ButtonMode.CHECK,
    val snackbar: SideEffectVO? = null,
) {
    /**
     * Computed once at construction: one product of quantity 2 gives true, one product of quantity
     * 1 gives false, and null content gives false.
     */
    val hasMultipleGroups: Boolean = content?.products?.let { products ->
        products.size > 1 || products.first().quantity > 1
    } ?: false

    /**
     * Only VALIDATION_IN_PROGRESS disables the button. SHIP_AVAILABLE gives SHIP, and any other
     * status, including null content, gives CHECK.
     */
    fun withButtonMode() = when {
        content?.status == ExemplarStatusVO.SHIP_AVAILABLE -> copy(buttonMode = ButtonMode.SHIP)
        content?.status != ExemplarStatusVO.VALIDATION_IN_PROGRESS -> copy(buttonMode = ButtonMode.CHECK)
        else -> copy(buttonMode = ButtonMode.DISABLED)
    }

    fun updateItem(
            productId: String,
            mandatoryMark: String?,
            gtd: String?,
            rnpt: String?,
            index: Int,
    ): SoldaRenViewState {
        if (index == -1) return this

        // Ищем продукт на который нужно обновить данные
        val product = content?.products?.firstOrNull { it.productId == productId }
        val productIndex = content?.products?.indexOfFirst { it.productId == productId } ?: -1

        // Продукт не найден — только сбрасываем режим кнопки
        if (product == null) {
            return copy(
                    buttonMode = ButtonMode.CHECK,
                )
        }
        // Indexes at or past the product's quantity are ignored; for example, index 3 for quantity
        // 3.
        if (index >= product.quantity) return this

        // Works on a copy, so the old exemplars stay untouched. When there are no exemplars yet,
        // it gets as many blank placeholders as the product's quantity.
        val items = buildItems(product)
        val oldMandatoryMark = items[index].mandatoryMark
        val oldGtd = items[index].gtd
        val oldRnpt = items[index].rnpt
        // Returning this when nothing changed keeps the button mode and messages as they were.
        if (oldMandatoryMark == mandatoryMark && oldGtd == gtd && oldRnpt == rnpt) return this

        // A field's message survives only if its value is unchanged. A null argument against a
        // non-null old value counts as changed, so its message is cleared even though the value
        // itself is kept below.
        val newMandatoryMarkErrorSuccessMessage = if (mandatoryMark == oldMandatoryMark) {
            items[index].markErrorSuccessMessage
        } else {
            UiText.EMPTY
        }
        val gtdErrorSuccessMessage = if (gtd == oldGtd) {
            items[index].gtdErrorSuccessMessage
        } else {
            UiText.EMPTY
        }
        val rnptErrorSuccessMessage = if (rnpt == oldRnpt) {
            items[index].rnptErrorSuccessMessage
        } else {
            UiText.EMPTY
        }
        // Null arguments keep the old value, and both GTD flags are cleared on any edit.
        items[index] = items[index].copy(
                isGtdError = false,
                isGtdSuccess = false,
                markErrorSuccessMessage = newMandatoryMarkErrorSuccessMessage,
                gtdErrorSuccessMessage = gtdErrorSuccessMessage,
                rnptErrorSuccessMessage = rnptErrorSuccessMessage,
                mandatoryMark = mandatoryMark ?: oldMandatoryMark,
                gtd = gtd ?: oldGtd,
                rnpt = rnpt ?: oldRnpt,
        )

        val newProducts = content?.products?.toMutableList()
        if (productIndex != -1 && newProducts != null) {
            newProducts[productIndex] = newProducts[productIndex].copy(
                    exemplars = items,
            )
        }
        val newContentItems =
                if (newProducts != null && content != null) content.withProducts(newProducts) else null
        return copy(
                content = newContentItems,
            ).copy(
                buttonMode = ButtonMode.CHECK,
            )
    }

    fun withSnackbar(snackbarSideEffect: SideEffectVO?) =
            copy(isRefreshing = false, snackbar = snackbarSideEffect)
                .withButtonMode()

    fun withPosting(posting: PostingExemplarVO) =
            copy(content = posting, mode = Mode.Content, isRefreshing = false).withButtonMode()

    enum class Mode { NoInternetError, Loading, Error, Content }

    companion object {
        /**
         * For quantity 3 and no exemplars, this returns three default ExemplarVO entries.
         * Otherwise it returns a mutable copy of the existing list.
         */
        fun buildItems(products: ProductsExemplarsVO): MutableList<ExemplarVO> {
            val items = products.exemplars.toMutableList()
            return if (items.isEmpty()) {
                MutableList(products.quantity) { ExemplarVO() }
            } else {
                items
            }
        }
    }
}
