/*
 * Shows a code value as a read-only text field that passes the raw value to a copy callback when
 * tapped, and previews three sample values. The field is disabled and ignores edits, so its text
 * changes only when the caller passes a new displayedText. Two flags choose a separator mask that
 * affects only how the text is drawn. The field's background, underline and cursor are
 * transparent, and the text, label, placeholder and copy icon get their colors from the app theme.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.postings.SeparatorVisualTransformation
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * The caller owns the displayed text. isGtd and isRnpt default to false, which leaves the text
 * unmasked, and onCopy receives displayedText exactly as given, never the masked form.
 */
@Composable
fun SoldaRenReadField(
    displayedText: String,
    hintText: String,
    isGtd: Boolean = false,
    isRnpt: Boolean = false,
    onCopy: (text: String) -> Unit,
) {
    // Because enabled is false, the disabled entries of the color set apply, and all of them are
    // transparent. The content stays visible because textStyle, the label and placeholder Text,
    // and the Icon tint set their colors directly.
    Row {
        // Both paddings come before clickable, so the tap area is inset by 12 dp top and bottom (8
        // + 4) and 4 dp on the sides. Taps there call onCopy(displayedText). The disabled,
        // read-only state and the no-op onValueChange keep the value from being edited. singleLine
        // = false lets long values wrap onto more lines instead of scrolling.
        TextField(
            value = displayedText,
            onValueChange = { /* no-op */ },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(4.dp)
                .clickable(onClick = { onCopy(displayedText) }),
            enabled = false,
            readOnly = true,
            textStyle = OzonTheme.typography.bodyL.copy(color = OzonTheme.colors.ozTextAction),
            label = {
                Text(
                    text = hintText,
                    style = OzonTheme.typography.bodyM,
                    color = OzonTheme.colors.ozTextSecondary,
                )
            },
            placeholder = {
                Text(
                    text = hintText,
                    style = OzonTheme.typography.bodyM,
                    color = OzonTheme.colors.ozTextSecondary,
                )
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_copy),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = OzonTheme.colors.ozTextAction
                )
            },
            isError = false,
            visualTransformation = when {
                // isGtd is tested first, so when both flags are true this mask is used and isRnpt
                // is ignored. The mask changes only the drawn characters, not the value passed to
                // onCopy.
                isGtd -> SeparatorVisualTransformation("ХХХХХХХХ / XXXXXX / XXXXXXX")
                // This branch is reached only when isGtd is false and isRnpt is true.
                isRnpt -> SeparatorVisualTransformation("ХХХХХХХХ / DDMMGG / XXXXXX / XXX")
                else -> VisualTransformation.None
            },
            singleLine = false,
            colors = TextFieldDefaults.textFieldColors(
                textColor = OzonTheme.colors.ozTextAction,
                disabledTextColor = Color.Transparent,
                backgroundColor = Color.Transparent,
                cursorColor = Color.Transparent,
                errorCursorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                leadingIconColor = OzonTheme.colors.ozTextAction,
                disabledLeadingIconColor = Color.Transparent,
                errorLeadingIconColor = Color.Transparent,
                trailingIconColor = Color.Transparent,
                disabledTrailingIconColor = Color.Transparent,
                errorTrailingIconColor = Color.Transparent,
                focusedLabelColor = Color.Transparent,
                unfocusedLabelColor = Color.Transparent,
                disabledLabelColor = Color.Transparent,
                errorLabelColor = Color.Transparent,
                placeholderColor = OzonTheme.colors.ozTextSecondary,
                disabledPlaceholderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Renders the three field kinds stacked at the default preview width: an unmasked value, one with
 * isGtd and one with isRnpt, each labelled from a string resource.
 */
@Preview
@Composable
private fun SoldaRenCopyFieldPreview() {
    OzonTheme {
        val markSample = "010460796726054421zsxwO66baqwgF2406403"
        val markLabelRes = ru.renlero.seller_app.R.string.postings_exemplar_info_mark_label
        
        val gtdSample = "10226010090617000334"
        val gtdLabelRes = ru.renlero.seller_app.R.string.postings_exemplar_info_gtd_label
        
        val rnptSample = "123456789111315171921234"
        val rnptLabelRes = ru.renlero.seller_app.R.string.postings_exemplar_info_rnpt_label
        
        Column {
            SoldaRenReadField(
                displayedText = markSample,
                hintText = stringResource(id = markLabelRes),
                onCopy = {}
            )
            // Each spacer adds 12 dp between rows, on top of the field's own vertical padding.
            VerticalSpacer(12.dp)
            SoldaRenReadField(
                displayedText = gtdSample,
                hintText = stringResource(id = gtdLabelRes),
                isGtd = true,
                onCopy = {}
            )
            VerticalSpacer(12.dp)
            SoldaRenReadField(
                displayedText = rnptSample,
                hintText = stringResource(id = rnptLabelRes),
                isRnpt = true,
                onCopy = {}
            )
        }
    }
}

/**
 * Shows the same three kinds at a 320 dp width, where longer values have to wrap because
 * singleLine is false.
 */
@Preview(widthDp = 320)
@Composable
private fun SoldaRenCopyFieldPreview320() {
    OzonTheme {
        val markSample = "010460796726054421zsxwO66baqwgF2406403"
        val markLabelRes = ru.renlero.seller_app.R.string.postings_exemplar_info_mark_label
        
        val gtdSample = "10226010090617000334"
        val gtdLabelRes = ru.renlero.seller_app.R.string.postings_exemplar_info_gtd_label
        
        val rnptSample = "10226010090617000334112"
        val rnptLabelRes = ru.renlero.seller_app.R.string.postings_exemplar_info_rnpt_label
        
        Column {
            SoldaRenReadField(
                displayedText = markSample,
                hintText = stringResource(id = markLabelRes),
                onCopy = {}
            )
            VerticalSpacer(12.dp)
            SoldaRenReadField(
                displayedText = gtdSample,
                hintText = stringResource(id = gtdLabelRes),
                isGtd = true,
                onCopy = {}
            )
            VerticalSpacer(12.dp)
            // isRnpt is set and isGtd stays at its default of false, so the when chooses the
            // second mask.
            SoldaRenReadField(
                displayedText = rnptSample,
                hintText = stringResource(id = rnptLabelRes),
                isRnpt = true,
                onCopy = {}
            )
        }
    }
}
