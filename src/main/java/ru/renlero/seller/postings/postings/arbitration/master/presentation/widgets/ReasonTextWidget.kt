/*
 * Renders a titled, multi-line input for an arbitration reason, with a label that marks it as
 * required, and a preview that shows a normal and an error instance. ReasonTextWidget keeps no
 * text state of its own. Each edit goes out through onTextChanged, and the field shows only the
 * text the caller passes back in.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.MandatoryMarkField
import ru.renlero.seller_app.core.ui.compose.widget.postings.MandatoryMarkFieldState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * Null text is shown as an empty field. isError puts the field in its error state.
 */
@Composable
fun ReasonTextWidget(
    modifier: Modifier = Modifier,
    text: String? = null,
    isError: Boolean = false,
    onTextChanged: (text: String) -> Unit,
) {
    // The caller's modifier comes first in the chain, so the 16dp horizontal and 12dp vertical
    // padding sit inside whatever size or placement the caller sets.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(
            text = stringResource(R.string.posting_arbitration_reason_title),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold
        )

        columnSpacerHeight(8.dp)

        // The error text shows under the field while it is in the error state.
        val errorText = stringResource(R.string.posting_arbitration_reason_error)
        // The interop connection sends nested scroll events on to an enclosing Android View scroll
        // container when this Compose content is hosted inside Views. The field can grow to 10
        // lines, and the icon action does nothing.
        MandatoryMarkField(
            modifier = Modifier
                .nestedScroll(
                    connection = rememberNestedScrollInteropConnection()
                ),
            text = text ?: "",
            iconAction = {},
            inputAction = onTextChanged,
            label = { LabelPlaceholder() },
            state = if (isError) MandatoryMarkFieldState.ERROR else MandatoryMarkFieldState.NONE,
            errorText = errorText,
            placeholder = "",
            maxLines = 10,
            singleLine = false
        )
    }
}


@Composable
private fun LabelPlaceholder() {
    // The grey label is followed by a 2dp gap and an asterisk in the negative colour, which marks
    // the reason as mandatory.
    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
    ) {
        Text(text = stringResource(R.string.posting_arbitration_reason_label), color = OzonTheme.colors.ozTextSecondary)
        rowSpacerWidth(2.dp)
        Text(
            text = "*",
            color = OzonTheme.colors.ozTextNegative
        )
    }
}

/**
 * The first instance writes each edit back into remembered state, so typing updates it. The second
 * has null text, the error state and an empty callback, so anything typed into it is dropped.
 */
@Composable
private fun ReasonTextWidgetPreview() {
    var text by remember { mutableStateOf("") }
    OzonTheme {
        Column {
            ReasonTextWidget(
                text = text
            ) {
                text = it
            }

            columnSpacerHeight(12.dp)

            ReasonTextWidget(
                text = null,
                isError = true
            ) {}
        }
    }
}
