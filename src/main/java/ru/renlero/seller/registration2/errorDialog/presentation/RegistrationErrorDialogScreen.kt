/*
 * Draws the registration error dialog: a title, a description whose support email is highlighted
 * and tappable, and a confirm button. The email is formatted into the description, found by text
 * search, then styled and tagged over the same range. Taps reach the caller only as
 * RegistrationErrorAction values, so navigation stays with whoever handles onAction.
 */
package ru.renlero.seller.registration2.errorDialog.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.AlertDialog
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
private fun RegistrationErrorDialogScreenPreview() = OzonTheme {

    RegistrationErrorDialogScreen(onAction = {})
}

@Composable
fun RegistrationErrorDialogScreen(
    onAction: (RegistrationErrorAction) -> Unit,
) {
    val screenDescriptionRaw =
        stringResource(
            R.string.registration_error_description,
            MARKETPLACE_EMAIL,
        )
    // Searching the formatted text instead of using fixed offsets lets each translation place the
    // email anywhere; indexOf takes the first occurrence.
    val emailIndexStart = screenDescriptionRaw.indexOf(MARKETPLACE_EMAIL)
    // The end is exclusive: the email is 22 characters, so a start of 10 gives the range 10 until
    // 32.
    val emailIndexLast = emailIndexStart + MARKETPLACE_EMAIL.length
    val screenDescription = buildAnnotatedString {
        append(screenDescriptionRaw)

        addStyle(
            style = SpanStyle(
                color = OzonTheme.colors.ozTextAction,
            ),
            start = emailIndexStart,
            end = emailIndexLast,
        )

        // The tag marks the same range, so the click handler can tell an email tap from a tap
        // elsewhere in the text.
        addStringAnnotation(
            tag = MARKETPLACE_EMAIL_TAG,
            annotation = MARKETPLACE_EMAIL,
            start = emailIndexStart,
            end = emailIndexLast,
        )
    }

    // Dismiss requests are ignored here, so the confirm button is the only control that emits an
    // action to close.
    AlertDialog(
        backgroundColor = colorResource(R.color.oz_white_1),
        shape = RoundedCornerShape(20),
        onDismissRequest = {},
        title = {
            Text(text = stringResource(R.string.registration_error_title))
        },
        text = {
            ClickableText(
                modifier = Modifier.fillMaxWidth(1f),
                text = screenDescription,
                style = OzonTheme.typography.bodyL.copy(
                    textAlign = TextAlign.Center,
                ),
                onClick = { position ->
                    screenDescription.getStringAnnotations(
                        start = position,
                        end = position,
                    ).firstOrNull()?.let {
                        // Only one annotation exists, so any match at the tap offset means the
                        // email was hit; its value is not read.
                        onAction(RegistrationErrorAction.EmailClick)
                    }
                },
            )
        },
        confirmButton = {
            AppButtonLWithSubtitle(
                modifier = Modifier.fillMaxWidth(1f),
                text = stringResource(R.string.registration_error_confirm),
                onClick = {
                    onAction(RegistrationErrorAction.Confirm)
                },
            )
        },
    )
}

/**
 * One constant feeds the format argument, the search and the annotation, keeping all three in
 * step.
 */
private const val MARKETPLACE_EMAIL = "support@seller.example"
private const val MARKETPLACE_EMAIL_TAG = "MARKETPLACE_EMAIL"
