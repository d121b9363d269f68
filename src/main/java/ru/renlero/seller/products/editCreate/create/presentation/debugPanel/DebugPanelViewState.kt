/*
 * Holds the fixed list of debug panel rows; the screen shows them in list order.
 */
package ru.renlero.seller.products.editCreate.create.presentation.debugPanel

import app.core.time.UiText.PlainText

/**
 * The labels are plain text rather than resources. Reset is deliberately listed last, and a new
 * row needs only a new item here and an action case.
 */
data class DebugPanelViewState(
    val items: List<DebugPanelItem> = listOf(
        DebugPanelItem(
            text = PlainText("Заполнить категорию"),
            action = DebugPanelAction.FillCategoryAction,
        ),
        DebugPanelItem(
            text = PlainText("Заполнить информацию"),
            action = DebugPanelAction.FillInfoAction,
        ),
        DebugPanelItem(
            text = PlainText("Заполнить все экраны"),
            action = DebugPanelAction.FillAllAction,
        ),
        DebugPanelItem(
            text = PlainText("Сброс"),
            action = DebugPanelAction.ResetAction,
        )
    )
)
