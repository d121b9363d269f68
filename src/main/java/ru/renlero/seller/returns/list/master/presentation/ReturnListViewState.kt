/*
 * Screen state that keeps a separate ReturnListState for FBS and for RFBS, plus the selected
 * scheme and tab data. reduce sends each action to the sub-state of the scheme it names, and
 * activeState exposes the one shown.
 */
package ru.renlero.seller.returns.list.master.presentation

import app.core.time.UiText
import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnsListTabItem
import ru.renlero.seller_app.R

data class ReturnListViewState(
    val screenTitle: UiText = UiText.ResourceText(R.string.returns_list_title),
    val tabList: List<ReturnsListTabItem> = emptyList(),
    val selectedDeliveryScheme: DeliverySchemeVO = DeliverySchemeVO.FBS,
    val isReturnDetailEnabled: Boolean = false,
    val fbsState: ReturnListState = ReturnListState(deliveryScheme = DeliverySchemeVO.FBS),
    val rfbsState: ReturnListState = ReturnListState(deliveryScheme = DeliverySchemeVO.RFBS),
) {

    /**
     * Every scheme other than RFBS falls back to fbsState.
     */
    val activeState: ReturnListState get() {
        return if(selectedDeliveryScheme == DeliverySchemeVO.RFBS)
            rfbsState
        else
            fbsState
    }

    /**
     * The scheme argument, not selectedDeliveryScheme, chooses the target. An action for FBS
     * therefore updates fbsState even while RFBS is selected, and copy leaves the other sub-state
     * unchanged.
     */
    fun reduce(returnListStateAction: ReturnListAction2, deliverySchemeVO: DeliverySchemeVO): ReturnListViewState = when (deliverySchemeVO) {
        DeliverySchemeVO.FBS -> copy(fbsState = fbsState.reduce(returnListStateAction))
        DeliverySchemeVO.RFBS -> copy(rfbsState = rfbsState.reduce(returnListStateAction))
    }
}
