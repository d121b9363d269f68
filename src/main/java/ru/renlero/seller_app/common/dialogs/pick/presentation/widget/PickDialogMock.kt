package ru.renlero.seller_app.common.dialogs.pick.presentation.widget

import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogData
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickItem
import ru.renlero.uikit.theme.OzonSemanticColors

// Sample pick dialog data used by previews
val mockDialog = PickDialogData(
    screenName = "MORE_ACTION_PICKED_KEY",
    optionsList = listOf(
        PickItem(
            key = "MORE_ITEM_START_ARBITRATION",
            title = PickItem.TextData(
                text = UiText.PlainText("Открыть спор"),
                color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
            ),
            icon = R.drawable.ic_m_gavel,
            iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
            subtitle = PickItem.TextData(
                text = UiText.PlainText("Подзаголовок"),
                color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
            )
        ),
        PickItem(
            key = "2",
            title = PickItem.TextData(
                text = UiText.PlainText("Выбранный"),
                color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
            ),
            icon = R.drawable.ic_m_gavel,
            iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
            isChecked = true
        ),
        PickItem(
            key = "MORE_ITEM_DEBATE_CANCEL_KEY",
            title = PickItem.TextData(
                text = UiText.PlainText("Отменить отправление"),
                color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimary),
            ),
            icon = R.drawable.ic_m_trash_box,
            iconTint = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative)
        ),
        ),
    title = UiText.PlainText("Действия"))
