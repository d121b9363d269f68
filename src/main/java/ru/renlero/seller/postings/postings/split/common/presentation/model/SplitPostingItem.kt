package ru.renlero.seller.postings.postings.split.common.presentation.model

import ru.renlero.seller_app.R
import app.core.time.ColorSpec
import app.core.time.UiText
import app.core.time.UiText.ArgumentsText
import app.core.time.UiText.PlainText
import ru.renlero.uikit.theme.OzonSemanticColors

/**
 * @property [postingId] идентификатор отправления
 * @property [products] - список товаров отправления
 * @property [removable] - можно ли удалить отправление, если да, то оно отображается с иконкой корзины
 * @property [isAddedByUser] - добавлено ли отправление пользователем, если не добавлено пользователем, то заголовком служит [postingId],
 * если добавлено, то текст-заглушка с [postingId]
 * @property [isIntersectedByDragging] - пересекается ли отправление с перетаскиваемым
 * @property [postingTitleColor] - цвет заголовка, определяется тем, есть ли товары в отправлении
 * @property [trashIconRes] - иконка корзины, если отправление можно удалить
 */
data class SplitPostingItem(
    val postingId: String,
    val products: List<SplitPostingProductItem> = listOf(),
    val removable: Boolean = false,
    val isAddedByUser: Boolean = false,
    val isIntersectedByDragging: Boolean = false,
) {
    /**
     * These body properties are derived once from the constructor values and are left out of
     * equals and hashCode; copy() rebuilds them, so they always match the fields.
     */
    val title: UiText = if (isAddedByUser) {
        ArgumentsText(
            resId = R.string.postings_split_empty_posting_id_placeholder,
            args = listOf(postingId)
        )
    } else {
        PlainText(postingId)
    }

    /**
     * Secondary text colour while the posting has no products, primary once it holds at least one.
     */
    val postingTitleColor: ColorSpec.ThemedColor = if (products.isEmpty()) {
        ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary)
    } else {
        ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary)
    }

    /**
     * Null means no trash icon; only removable postings get one.
     */
    val trashIconRes: Int? = if (removable) {
        R.drawable.ic_s_trash_bin
    } else {
        null
    }
}
