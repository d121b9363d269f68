/*
 * Renders a confirmation bottom sheet and turns each user tap into a ConfirmAction passed to the
 * single onAction callback. The header's close control yields Close, the primary button Confirm
 * and the secondary button Cancel; Dismiss is never sent from here. The composable holds no state
 * of its own, so whatever owns onAction decides what each action does. The previews below render
 * the two-button, primary-only, secondary-only and no-button variants.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.time.ColorSpec
import app.core.time.UiText
import ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets.ConfirmDialogBody
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme

/**
 * Every parameter except title and onAction defaults to null and is forwarded unchanged to
 * BottomSheetHeader or ConfirmDialogBody, so leaving a button's texts null is how the previews get
 * their one- and no-button layouts.
 */
@Composable
fun ConfirmScreen(
    title: UiText,
    subtitle: UiText? = null,
    description: UiText? = null,
    descriptionColor: ColorSpec? = null,
    primaryButtonIconId: Int? = null,
    primaryButtonSubTitle: UiText? = null,
    primaryButtonTitle: UiText? = null,
    secondaryButtonIconId: Int? = null,
    secondaryButtonSubTitle: UiText? = null,
    secondaryButtonTitle: UiText? = null,
    onAction: (ConfirmAction) -> Unit,
) {
    // The title is resolved to a plain string here because the semantics contentDescription below
    // takes a String, not a UiText.
    val titleResolved = title.resolveCompose()
    // A null descriptionColor falls back to the theme's primary text colour, so the body always
    // receives a concrete colour.
    val resolvedDescColor = descriptionColor?.resolve() ?: OzonTheme.colors.ozTextPrimary

    // Only the two top corners are rounded, by 20 dp, and the secondary background is drawn in
    // that shape.
    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            )
            .semantics {
                // Accessibility services announce the whole sheet by its resolved title.
                contentDescription = titleResolved
            },
    ) {
        // The header gets the unresolved UiText values; its close control maps to
        // ConfirmAction.Close.
        BottomSheetHeader(
            title = title,
            subtitle = subtitle,
            onClose = { onAction(ConfirmAction.Close) },
        )
        // The primary button maps to Confirm and the secondary to Cancel; the body gets the
        // already resolved colour but the raw UiText texts.
        ConfirmDialogBody(
            description = description,
            descriptionColor = resolvedDescColor,
            onPrimaryButtonClicked = { onAction(ConfirmAction.Confirm) },
            onSecondaryButtonClicked = { onAction(ConfirmAction.Cancel) },
            primaryButtonIconId = primaryButtonIconId,
            primaryButtonSubTitle = primaryButtonSubTitle,
            primaryButtonTitle = primaryButtonTitle,
            secondaryButtonIconId = secondaryButtonIconId,
            secondaryButtonSubTitle = secondaryButtonSubTitle,
            secondaryButtonTitle = secondaryButtonTitle,
        )
        // Leaves 16 dp of empty space below the body at the bottom of the sheet.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Preview with both buttons, each with a title and subtitle, plus a header subtitle; onAction
 * ignores every action.
 */
@Preview(showBackground = true)
@Composable
fun ConfirmScreenTwoButtonPreview() {
    OzonTheme {
        ConfirmScreen(
            title = UiText.PlainText("Подключить сертификат?"),
            subtitle = UiText.PlainText("Подключить сертификат?"),
            description = UiText.PlainText("Вы уверены, что хотите подключить сертификат качества с типом usual, серийный номер 540003244, выгоду 500?"),
            primaryButtonSubTitle = UiText.PlainText("Обновить поле"),
            primaryButtonTitle = UiText.PlainText("Да, подключить"),
            secondaryButtonSubTitle = UiText.PlainText("Отменить"),
            secondaryButtonTitle = UiText.PlainText("Закрыть"),
            onAction = {},
        )
    }
}

/**
 * Preview with only the primary button title set.
 */
@Preview(showBackground = true)
@Composable
fun ConfirmScreenPrimaryButtonPreview() {
    OzonTheme {
        ConfirmScreen(
            title = UiText.PlainText("Подключить сертификат?"),
            description = UiText.PlainText("Вы уверены, что хотите подключить сертификат качества с типом usual, серийный номер 540003244, выгоду 500?"),
            primaryButtonTitle = UiText.PlainText("Да, подключить"),
            onAction = {},
        )
    }
}

/**
 * Preview with only the secondary button title set.
 */
@Preview(showBackground = true)
@Composable
fun ConfirmScreenSecondaryButtonPreview() {
    OzonTheme {
        ConfirmScreen(
            title = UiText.PlainText("Подключить сертификат?"),
            description = UiText.PlainText("Вы уверены, что хотите подключить сертификат качества с типом usual, серийный номер 540003244, выгоду 500?"),
            secondaryButtonTitle = UiText.PlainText("Закрыть"),
            onAction = {},
        )
    }
}

/**
 * Preview with no button texts at all, only a title and description.
 */
@Preview(showBackground = true)
@Composable
fun ConfirmScreenNoButtonPreview() {
    OzonTheme {
        ConfirmScreen(
            title = UiText.PlainText("Подключить сертификат?"),
            description = UiText.PlainText("Вы уверены, что хотите подключить сертификат качества с типом usual, серийный номер 540003244, выгоду 500?"),
            onAction = {},
        )
    }
}
