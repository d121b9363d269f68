/*
 * Draws the registration error dialog: a centered title, a description whose support email is
 * colored and tappable, and one confirm button. A tap on the email sends ContactSupport and the
 * button sends Confirm, both through the single onAction callback. The dismiss request callback
 * does nothing, so closing the dialog is left to whoever handles Confirm.
 */
package ru.renlero.seller.registration.errorDialog.presentation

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
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.AlertDialog
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

/**
 * This email is put into the description through its format argument, and is then found again
 * inside the result to mark its range.
 */
private const val MARKETPLACE_EMAIL = "help@seller-desk.example"

@Composable
@Preview
private fun RegistrationErrorDialogScreenPreview() {
    OzonTheme() {
        // The preview passes a no-op handler, so taps have no effect.
        RegistrationErrorDialogScreen() { /* do nothing */ }
    }
}

@Composable
fun RegistrationErrorDialogScreen(
    onAction: (RegistrationErrorAction) -> Unit,
) {
    val annotatedText = buildAnnotatedString {
        // The styled range is only right if the formatted text contains the email exactly as
        // written here.
        val source = stringResource(R.string.registration_error_description, MARKETPLACE_EMAIL)
        // The first occurrence is used. For example, if the email starts at character 10, the
        // range is 10 until 10 plus the email length.
        val start = source.indexOf(MARKETPLACE_EMAIL)
        append(source)
        // Style and annotation share the same start and end, so the colored span is exactly the
        // clickable span.
        addStyle(style = SpanStyle(color = OzonTheme.colors.ozTextAction), start = start, end = start + MARKETPLACE_EMAIL.length)
        // This is the only annotation in the text, which is why the click handler does not filter
        // by this tag.
        addStringAnnotation(tag = "MARKETPLACE_EMAIL", annotation = MARKETPLACE_EMAIL, start = start, end = start + MARKETPLACE_EMAIL.length)
    }
    AlertDialog(
            onDismissRequest = { /* do nothing */ },
            title = {
                Text(
                        text = stringResource(id = R.string.registration_error_title),
                        style = OzonTheme.typography.headlineM,
                        textAlign = TextAlign.Center,
                )
            },
            text = {
                ClickableText(
                        text = annotatedText,
                        modifier = Modifier.fillMaxWidth(),
                        style = OzonTheme.typography.bodyL.copy(textAlign = TextAlign.Center),
                        onClick = { offset ->
                            annotatedText.getStringAnnotations(
                                    start = offset,
                                    end = offset
                            ).firstOrNull()?.let {
                                // An annotation is found only when the tapped character offset
                                // lies inside the email range. Taps on other characters do
                                // nothing.
                                onAction.invoke(RegistrationErrorAction.ContactSupport)
                            }
                        }
                )
            },
            buttons = {
                AppButtonLWithSubtitle(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.registration_error_confirm),
                        onClick = { onAction.invoke(RegistrationErrorAction.Confirm) }
                )
            },
            containerColor = colorResource(id = R.color.oz_white_1),
            shape = RoundedCornerShape(20),
    )
}
