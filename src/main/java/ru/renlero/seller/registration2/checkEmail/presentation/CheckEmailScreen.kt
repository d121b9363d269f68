/*
 * Draws the check-email screen as a top-aligned column: a close button, a title, and a description
 * in which the embedded e-mail address is coloured and clickable. Both taps go out through
 * onAction, and the composable keeps no state of its own.
 */
package ru.renlero.seller.registration2.checkEmail.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.seller_app.R

@Composable
fun CheckEmailScreen(onAction: (CheckEmailAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Centred horizontally even though the column aligns children to Start; a tap emits Close.
        IconButton(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentSize(),
            onClick = {
                onAction(CheckEmailAction.Close)
            },
            content = {
                Icon(painter = painterResource(R.drawable.ic_m_cross), contentDescription = null)
            }
        )

        columnSpacerHeight(24)

        Text(
            text = stringResource(R.string.registration_check_email_title),
            modifier = Modifier
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.headL
        )

        columnSpacerHeight(12)

        val marketplaceEmail = "contact@mail.example"
        val text = stringResource(R.string.registration_check_email_description, marketplaceEmail)
        val startIndex = text.indexOf(marketplaceEmail)
        val endIndex = startIndex + marketplaceEmail.length

        // The colour and the tag use the same range, so the highlighted part is exactly the part
        // that can be clicked.
        val annotatedString = buildAnnotatedString {
            append(text)
            addStyle(
                style = SpanStyle(color = OzonTheme.colors.ozTextAction),
                start = startIndex,
                end = endIndex
            )
            addStringAnnotation(
                tag = "MARKETPLACE_EMAIL",
                annotation = marketplaceEmail,
                start = startIndex,
                end = endIndex
            )
        }

        val clickableTextStyle = OzonTheme.typography.bodyL.copy(textAlign = TextAlign.Center)
        ClickableText(
            text = annotatedString,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = clickableTextStyle,
            onClick = { offset ->
                // Only a click on the annotated e-mail span triggers the action
                annotatedString.getStringAnnotations(start = offset, end = offset)
                    .firstOrNull()
                    ?.also {
                        // Any annotation at the tapped offset fires the action; its tag and value
                        // are never read, and this text carries only the one annotation.
                        onAction(CheckEmailAction.EmailClick)
                    }
            }
        )
    }
}

@Preview
@Composable
private fun CheckEmailScreenPreview() {
    // The preview wraps the screen in the theme because the typography and colours are read from
    // OzonTheme, and it ignores all actions.
    OzonTheme {
        CheckEmailScreen {}
    }
}
