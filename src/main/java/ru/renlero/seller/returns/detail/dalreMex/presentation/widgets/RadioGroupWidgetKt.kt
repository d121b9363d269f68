/*
 * Shows a radio-button group as a full-width lazy list: each button is drawn by RadioGroupButton,
 * with dividers between them, and user actions go back up through onAction. Two previews render
 * the same two-option group, one normal and one in the error state.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.reflect.jvm.internal.impl.types.ListDivider
import modifiers.background
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.dalreMex.presentation.model.DalreMexItem
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme

/**
 * Holds no selection state: each button's isSelected comes from the model. The group-level
 * hasError is passed to every button, so the error state appears on all options at once.
 */
@Composable
internal fun RadioGroupWidget(
    content: DalreMexItem.RadioGroup,
    onAction: (DalreMexAction) -> Unit,
) {
    // Paints the background on the list itself, so the gaps around rows and dividers share the
    // primary background.
    HitchLazyColumn(
        modifier = Modifier.fillMaxWidth(1f).background(OzonTheme.colors.ozBgPrimary),
    ) {
        // Keying by button id keeps each row's composition tied to its button across updates, so
        // ids must be unique within a group. With two buttons, lastIndex is 1, so a divider
        // follows index 0 only.
        itemsIndexed(content.buttons, key = { _, item -> item.id }) { index, button ->
            RadioGroupButton(
                button = button,
                hasError = content.hasError,
                onAction = onAction,
            )

            // Separator after every button except the last one
            if (index != content.buttons.lastIndex) {
                // Compared against lastIndex, so a single-button group gets no ListDivider call at all.
                ListDivider(16)
            }
        }
    }
}

/**
 * Normal-state preview: the first option is selected and hasError is false.
 */
@Composable
private fun RadioGroupWidgetPreview() {
    val content = DalreMexItem.RadioGroup(
        widgetType = "",
        buttons = listOf(
            DalreMexItem.RadioButton(
                id = "1",
                text = RichText.Plain("Text 1"),
                isSelected = true,
            ),
            DalreMexItem.RadioButton(
                id = "2",
                text = RichText.Plain("Text 2"),
                isSelected = false,
            ),
        ),
        hasError = false,
    )

    OzonTheme {
        RadioGroupWidget(
            content = content,
            onAction = {},
        )
    }
}

/**
 * Error-state preview: the same options and selection with hasError set to true, so the error
 * styling can be compared with the normal preview.
 */
@Composable
private fun RadioGroupWidgetErrorPreview() {
    val content = DalreMexItem.RadioGroup(
        widgetType = "",
        buttons = listOf(
            DalreMexItem.RadioButton(
                id = "1",
                text = RichText.Plain("Text 1"),
                isSelected = true,
            ),
            DalreMexItem.RadioButton(
                id = "2",
                text = RichText.Plain("Text 2"),
                isSelected = false,
            ),
        ),
        hasError = true,
    )

    OzonTheme {
        RadioGroupWidget(
            content = content,
            onAction = {},
        )
    }
}
