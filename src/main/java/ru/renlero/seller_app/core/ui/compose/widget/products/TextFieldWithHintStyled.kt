package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * A read-only value under its label ([TextFieldWithHint]), under the parameter names the product
 * screens pass: the value as text, value or content; the label as hint, labelTitle or label (the
 * first name given wins); a separator under the value when showDivider, withFilledDivider or
 * enabled is set; and 8dp below when enablePaddingWhenHintVisible is set and the label is not empty.
 */
@Composable
fun TextFieldWithHintStyled(
    modifier: Modifier = Modifier,
    text: String? = null,
    value: String? = null,
    content: String? = null,
    hint: String? = null,
    labelTitle: String? = null,
    label: String? = null,
    style: TextStyle = OzonTheme.typography.bodyL,
    showDivider: Boolean = false,
    withFilledDivider: Boolean = false,
    enabled: Boolean = false,
    enablePaddingWhenHintVisible: Boolean = false,
) {
    val labelText = hint ?: labelTitle ?: label ?: ""
    TextFieldWithHint(
        text = text ?: value ?: content ?: "",
        hint = labelText,
        textStyle = style,
        modifier = if (enablePaddingWhenHintVisible && labelText.isNotEmpty()) {
            modifier.padding(bottom = 8.dp)
        } else {
            modifier
        },
        enabled = showDivider || withFilledDivider || enabled,
    )
}
