/*
 * Draws the check-email screen: a close button, a centred title and a description whose embedded
 * address is coloured and can be tapped. It holds no state and reports taps only through onAction,
 * as Close or OpenEmail.
 */
package ru.renlero.seller.registration.checkEmail.presentation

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
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun CheckEmailScreen(onAction: (CheckEmailAction) -> Unit) {

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This button is pinned to the end edge of the otherwise centred column, and tapping it
        // asks to close the screen.
        IconButton(
            onClick = {
                onAction(CheckEmailAction.Close)
            },
            modifier = Modifier
                .align(Alignment.End)
                .wrapContentSize()
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_m_cross),
                contentDescription = null
            )
        }
        VerticalSpacer(24)

        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.registration_check_email_title),
            style = OzonTheme.typography.headL,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(12)
        // The address is formatted into the description and then searched for in the result, so
        // the style and the annotation cover exactly where it lands.
        val mutedEmailText = "mail@seller.example"
        val description = stringResource(R.string.registration_check_email_description, mutedEmailText)
        // The ranges below assume the resource text contains the argument. For example, if the
        // address starts at index 9, both spans cover 9 to 28, its 19 characters.
        val start = description.indexOf(mutedEmailText)
        val clickableText = buildAnnotatedString {
            append(description)
            // apply different styles to the extracted substring
            addStyle(
                style = SpanStyle(
                    color = OzonTheme.colors.ozTextAction,
                ),
                start = start,
                end = start + mutedEmailText.length
            )
            // This marks the address range for the click handler below. The handler sends
            // OpenEmail only when an annotation covers the tapped offset, so taps on the rest of
            // the text do nothing.
            addStringAnnotation(
                tag = "MARKETPLACE_EMAIL",
                annotation = mutedEmailText,
                start = start,
                end = start + mutedEmailText.length
            )
        }

        // ClickableText composable
        ClickableText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = clickableText,
            style = OzonTheme.typography.bodyL.copy(textAlign = TextAlign.Center),
            onClick = { offset ->
                // find the string annotation and send the open e-mail action
                clickableText
                    .getStringAnnotations(offset, offset)
                    .firstOrNull()
                    ?.let { _ ->
                        onAction.invoke(CheckEmailAction.OpenEmail)
                    }
            }
        )

    }

}
