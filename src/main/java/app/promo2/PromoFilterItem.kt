/*
 * Filter option pairing a shown name and chosen flag, passed up to ModelItem, with its
 * ActionFilterType.
 */
package app.promo2

import app.core.time.UiText
import ru.renlero.seller.promos.list.data.model.request.ActionFilterType
import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem

data class PromoFilterItem(
    val displayName: UiText,
    val isChosen: Boolean,
    val value: ActionFilterType,
) : ModelItem(displayName, isChosen)
