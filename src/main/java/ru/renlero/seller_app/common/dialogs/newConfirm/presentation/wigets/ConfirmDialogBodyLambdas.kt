/*
 * Holds three ready-made composable lambdas, each stacking several ConfirmDialogBody variants in a
 * Column, so one call shows many argument combinations side by side. Every variant gets empty
 * click handlers, so tapping a button does nothing. Only plain-text UiText values are used, so
 * nothing depends on string resources. The lambdas share no state and can be invoked in any order.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import app.core.time.UiText

// Sample columns of ConfirmDialogBody in different configurations.
internal object ConfirmDialogBodyLambdas {
    /**
     * Shows the three button layouts: an icon with both buttons, a subtitle with a primary button
     * only, and a button icon with a secondary button only.
     */
    val dialogBodyLambda1: @Composable () -> Unit = {
        Column {
            // The title has a non-breaking space after "со", so a line wrap cannot leave that
            // short preposition at the end of a line.
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                onPrimaryClick = {},
                onSecondaryClick = {},
                iconRes = R.drawable.ic_m_cross,
                primaryButtonText = UiText.PlainText("Да"),
                secondaryButtonText = UiText.PlainText("Нет"),
            )
            // A 10.dp gap separates each pair of bodies so their edges stay apart in the stacked
            // preview.
            columnSpacerHeight(10.dp)
            // Omits iconRes and secondaryButtonText, so this body relies on whatever
            // ConfirmDialogBody does when they are absent.
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                onPrimaryClick = {},
                onSecondaryClick = {},
                subtitle = UiText.PlainText("Подзаголовок"),
                primaryButtonText = UiText.PlainText("Да"),
            )
            columnSpacerHeight(10.dp)
            // Passes buttonIconRes instead of iconRes, which shows how an icon attached to the
            // button differs from the body icon above.
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                onPrimaryClick = {},
                onSecondaryClick = {},
                buttonIconRes = R.drawable.ic_m_cross,
                secondaryButtonText = UiText.PlainText("Да"),
            )
        }
    }
    /**
     * Covers the edge cases: a missing title, a body with no button texts, and a recoloured title.
     */
    val dialogBodyLambda2: @Composable () -> Unit = {
        Column {
            // Has no title argument, so this body shows an icon and buttons with nothing above
            // them.
            ConfirmDialogBody(
                onPrimaryClick = {},
                onSecondaryClick = {},
                iconRes = R.drawable.ic_m_cross,
                primaryButtonText = UiText.PlainText("Да"),
                secondaryButtonText = UiText.PlainText("Нет"),
            )
            columnSpacerHeight(10.dp)
            // Passes only the title and the required click handlers, which shows the body with
            // every optional argument left out.
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                onPrimaryClick = {},
                onSecondaryClick = {},
            )
            columnSpacerHeight(10.dp)
            // Overrides titleColor with the theme's secondary text colour. Reading
            // OzonTheme.colors needs a composable context, which this lambda provides.
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                titleColor = OzonTheme.colors.ozTextSecondary,
                onPrimaryClick = {},
                onSecondaryClick = {},
                subtitle = UiText.PlainText("Подзаголовок"),
                primaryButtonText = UiText.PlainText("Да"),
            )
        }
    }
    /**
     * Repeats the first three bodies of dialogBodyLambda1 and adds a title-only body, so one
     * preview holds four variants.
     */
    val dialogBodyLambda3: @Composable () -> Unit = {
        Column {
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                onPrimaryClick = {},
                onSecondaryClick = {},
                iconRes = R.drawable.ic_m_cross,
                primaryButtonText = UiText.PlainText("Да"),
                secondaryButtonText = UiText.PlainText("Нет"),
            )
            columnSpacerHeight(10.dp)
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                onPrimaryClick = {},
                onSecondaryClick = {},
                subtitle = UiText.PlainText("Подзаголовок"),
                primaryButtonText = UiText.PlainText("Да"),
            )
            columnSpacerHeight(10.dp)
            // Same as the third body of dialogBodyLambda1: a button icon with only a secondary
            // button.
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                onPrimaryClick = {},
                onSecondaryClick = {},
                buttonIconRes = R.drawable.ic_m_cross,
                secondaryButtonText = UiText.PlainText("Да"),
            )
            columnSpacerHeight(10.dp)
            // Same title-only configuration as the second body of dialogBodyLambda2. It ends the
            // stack with no spacer after it.
            ConfirmDialogBody(
                title = UiText.PlainText("Добавьте к отгрузке или отмените заказы со\u00a0статусом «Не принят на СЦ» — это можно сделать в личном кабинете на сайте"),
                onPrimaryClick = {},
                onSecondaryClick = {},
            )
        }
    }
}
