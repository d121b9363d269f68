/*
 * Builds fixed return-list view objects. Six return items and three status filters feed
 * createReturnListState, which wraps the items as pagination entries for one list in content mode.
 * createSearchScreenState builds a two-tab screen state from the same filters and a search text
 * the caller passes in. The functions hold no state of their own and need no call order, but every
 * state they build refers to the same shared statusTabs list.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.runtime.snapshots.SnapshotStateList

import pagination.ComposePaginationState
import pagination.PaginationItem

import ru.renlero.seller.returns.common.presentation.model.DeliverySchemeVO
import ru.renlero.seller.returns.list.master.presentation.ReturnListState
import ru.renlero.seller.returns.list.master.presentation.ReturnListViewState
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnItemVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnListMode
import ru.renlero.seller.returns.list.master.presentation.model.ReturnStatusColorVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnTimerVO
import ru.renlero.seller.returns.list.master.presentation.model.ReturnsListTabItem

import app.core.time.ColorSpec
import app.core.time.UiText

import ru.renlero.uikit.theme.OzonSemanticColors

/**
 * Six items, one per status, except ON_APPROVAL, which appears twice. The first three carry a
 * timer with the same negative foreground and background colors, differing only in text. The last
 * three have timer = null, so rows with and without a timer both appear. Only the two ON_APPROVAL
 * items have an address.
 */
internal val returnItems = listOf(
    ReturnItemVO(
        statusColor = ReturnStatusColorVO.DONE,
        statusTitle = "Одобрена",
        address = null,
        timer = ReturnTimerVO(
            foregroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimaryNegative),
            backgroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
            uiText = UiText.PlainText("30 м."),
        ),
    ),
    ReturnItemVO(
        statusColor = ReturnStatusColorVO.ON_APPROVAL,
        statusTitle = "На согласовании",
        address = "Улица Примерная, дом Условный, номер дома скажешь ты… Примерная обл., Тестовый район, с/п Образцовое, тер. Промышленн...",
        timer = ReturnTimerVO(
            foregroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimaryNegative),
            backgroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
            uiText = UiText.PlainText("менее 15 мин"),
        ),
    ),
    ReturnItemVO(
        statusColor = ReturnStatusColorVO.ON_APPROVAL,
        statusTitle = "На согласовании",
        address = "Улица Примерная, дом Условный, номер дома скажешь ты… Примерная обл., Тестовый район, с/п Образцовое, тер. Промышленн...",
        timer = ReturnTimerVO(
            foregroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimaryNegative),
            backgroundColorSpec = ColorSpec.ThemedColor(OzonSemanticColors::ozCtrlNegative),
            uiText = UiText.PlainText("время истекло"),
        ),
    ),
    ReturnItemVO(
        statusColor = ReturnStatusColorVO.IN_PROGRESS,
        statusTitle = "Предложена компенсация",
        address = null,
        timer = null,
    ),
    ReturnItemVO(
        statusColor = ReturnStatusColorVO.CANCEL,
        statusTitle = "На утилизации",
        address = null,
        timer = null,
    ),
    ReturnItemVO(
        statusColor = ReturnStatusColorVO.CONFLICT,
        statusTitle = "Покупатель открыл спор",
        address = null,
        timer = null,
    ),
)

/**
 * Three filters built from positional arguments. Only the first has its boolean argument set to
 * true, and the last argument runs 0, 1, 2 in list order.
 */
internal val statusTabs = listOf(
    ReturnFilterItemVO("Заявки на возврат", true, 10, 0),
    ReturnFilterItemVO("В пути", false, 20, 1),
    ReturnFilterItemVO("Привезёт курьер", false, 30, 2),
)

internal fun createReturnListState(): ReturnListState {
    val deliveryScheme = DeliverySchemeVO.FBS
    // mapTo fills a new SnapshotStateList, so Compose observes later changes to it. Each VO is
    // wrapped in PaginationItem.Item, giving six entries for the six returnItems.
    val items = returnItems.mapTo(SnapshotStateList()) { PaginationItem.Item(it) }
    return ReturnListState(
        mode = ReturnListMode.Content,
        searchText = "",
        filters = statusTabs,
        pagination = ComposePaginationState(items = items),
        deliveryScheme = deliveryScheme,
    )
}

/**
 * Both tab states get the same searchText and the same filters list instance. Neither passes
 * pagination, so each takes the ReturnListState default for it. The tabs are listed FBS first,
 * then RealFBS.
 */
internal fun createSearchScreenState(searchText: String): ReturnListViewState {
    val deliveryScheme = DeliverySchemeVO.FBS
    return ReturnListViewState(
        tabList = listOf(
            ReturnsListTabItem("FBS", DeliverySchemeVO.FBS, "return_fbs_tab"),
            ReturnsListTabItem("RealFBS", DeliverySchemeVO.RFBS, "return_rfbs_tab"),
        ),
        fbsState = ReturnListState(
            mode = ReturnListMode.Content,
            searchText = searchText,
            filters = statusTabs,
            deliveryScheme = deliveryScheme,
        ),
        rfbsState = ReturnListState(
            mode = ReturnListMode.Content,
            searchText = searchText,
            filters = statusTabs,
            deliveryScheme = deliveryScheme,
        ),
    )
}
