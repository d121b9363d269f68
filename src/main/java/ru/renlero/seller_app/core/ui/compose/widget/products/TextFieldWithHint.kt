/*
 * Renders a read-only labelled value as a column: a caption in the secondary text color, the value
 * in the primary text color beneath it, and a separator line under both when enabled is true. Two
 * overloads share this layout. One takes styled AnnotatedString text with fixed theme styles. The
 * other takes a plain String and lets callers swap both styles.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Typography here is fixed to the theme's bodyM and bodyL. The value also keeps 16dp clear at the
 * end.
 */
@Composable
fun TextFieldWithHint(
    text: AnnotatedString,
    hint: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = hint,
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary,
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp, end = 16.dp),
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozTextPrimary,
        )
        // Enabled only decides whether the divider is drawn; it changes neither colors nor click
        // handling.
        if (enabled) {
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 1.dp,
                color = OzonTheme.colors.ozSeparator,
            )
        }
    }
}

/**
 * A plain String argument selects this overload. Both styles can be overridden here, and unlike
 * the AnnotatedString version the value gets no end padding.
 */
@Composable
fun TextFieldWithHint(
    text: String,
    hint: String,
    textStyle: TextStyle = OzonTheme.typography.bodyL,
    hintStyle: TextStyle = OzonTheme.typography.bodyM,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = hint,
            style = hintStyle,
            color = OzonTheme.colors.ozTextSecondary,
        )
        // The 4dp top padding is the only gap between caption and value.
        Text(
            text = text,
            modifier = Modifier.padding(top = 4.dp),
            style = textStyle,
            color = OzonTheme.colors.ozTextPrimary,
        )
        if (enabled) {
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                thickness = 1.dp,
                color = OzonTheme.colors.ozSeparator,
            )
        }
    }
}

@Preview
@Composable
private fun TextFieldWithHintPreview() {
    // Wrapping in OzonTheme lets the theme typography and colors resolve in the preview.
    OzonTheme {
        TextFieldWithHint(
            text = buildAnnotatedString {
                append("Основной товар")
            },
            hint = "Название",
            modifier = Modifier
                .fillMaxWidth()
                .clickable { }
                .padding(16.dp),
            enabled = true,
        )
    }
}
