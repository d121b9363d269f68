/*
 * Renders a full-width button in one of three looks chosen by StyledButtonStyle, with the label,
 * colors and text style supplied by the caller. The resource-id overload resolves the string
 * during composition and passes everything to the string overload. That overload wraps the chosen
 * material button in a Box that carries the caller's modifier. Each branch draws the label with
 * the same Text settings, so labelColor and textStyle apply the same way in every style.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

/**
 * Takes the label as a string resource id, which stringResource resolves at composition time
 * before delegating.
 */
@Composable
fun StyledButton(
    modifier: Modifier,
    style: StyledButtonStyle,
    backgroundColor: Color? = null,
    contentColor: Color,
    textStyle: TextStyle,
    labelColor: Color,
    @StringRes labelResId: Int,
    onClick: () -> Unit,
) {
    StyledButton(
        modifier = modifier,
        style = style,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        textStyle = textStyle,
        labelColor = labelColor,
        labelText = stringResource(labelResId),
        onClick = onClick
    )
}

/**
 * Takes the label as ready text; the style picks which material button is drawn and how the color
 * parameters are used.
 */
@Composable
fun StyledButton(
    modifier: Modifier,
    style: StyledButtonStyle,
    backgroundColor: Color? = null,
    contentColor: Color,
    textStyle: TextStyle,
    labelColor: Color,
    labelText: String,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied to this Box only; its size reaches the inner button through
    // the propagated minimum constraints.
    Box(
        modifier = modifier.fillMaxWidth(),
        propagateMinConstraints = true
    ) {
        // Falls back to the theme's color when no background is given
        val buttonBackgroundColor = backgroundColor ?: LocalOzonSemanticColors.current.primaryButtonBackground
        // backgroundColor and its theme fallback only affect NORMAL, because the OUTLINE and TEXT
        // branches never read buttonBackgroundColor.
        when (style) {
            StyledButtonStyle.NORMAL -> {
                // Both elevations are set to zero, so the filled button draws flat, with no shadow
                // at rest or while pressed.
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = buttonBackgroundColor,
                        contentColor = contentColor
                    ),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                    )
                ) {
                    Text(
                        text = labelText,
                        color = labelColor,
                        style = textStyle
                    )
                }
            }
            StyledButtonStyle.OUTLINE -> {
                // In this style contentColor fills the background and labelColor tints the
                // content, so the color parameters swap roles compared with NORMAL. The 2 dp
                // border uses labelColor at 30% alpha: an opaque black labelColor gives a black
                // border at alpha 0.3.
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    border = BorderStroke(2.dp, labelColor.copy(alpha = 0.3f)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = contentColor,
                        contentColor = labelColor
                    )
                ) {
                    Text(
                        text = labelText,
                        color = labelColor,
                        style = textStyle
                    )
                }
            }
            StyledButtonStyle.TEXT -> {
                // contentColor and backgroundColor are unused here; the button keeps the default
                // TextButton colors, and only the label takes labelColor.
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = labelText,
                        color = labelColor,
                        style = textStyle
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun StyledButtonPreview() {
    OzonTheme {

    }
}
