/*
 * Lists the one-shot messages shown after a product delete; each holds the string resource id for
 * its text.
 */
package ru.renlero.seller.promos.detail.master.presentation

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

sealed class PromoDetailMessage(val messageResId: Int) : SideEffect() {
    class DeleteSuccess : PromoDetailMessage(R.string.promos_detail_delete_success)
    class DeleteError : PromoDetailMessage(R.string.promos_detail_delete_error)
}
