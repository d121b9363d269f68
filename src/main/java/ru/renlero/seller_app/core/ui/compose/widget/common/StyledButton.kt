/*
 * Draws a full-height button in one of three looks chosen by StyledButtonStyle, with a label given
 * either as a string resource id or as text. The resource overload only resolves the string and
 * calls the text overload, which does all the drawing. A Box takes the caller's modifier and hands
 * its minimum size to the Material button inside, and the button also fills the height, so the
 * caller's modifier sets the size. In every style the label Text gets labelTextColor and textStyle
 * directly.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

/**
 * Resolves [labelTextId] to a string and delegates to the text-based overload.
 */
@Composable
fun StyledButton(
    modifier: Modifier,
    style: StyledButtonStyle,
    buttonColor: Color? = null,
    secondaryColor: Color,
    textStyle: TextStyle,
    labelTextColor: Color,
    labelTextId: Int,
    onClick: () -> Unit
) {
    StyledButton(
        modifier = modifier,
        style = style,
        buttonColor = buttonColor,
        secondaryColor = secondaryColor,
        textStyle = textStyle,
        labelTextColor = labelTextColor,
        labelText = stringResource(id = labelTextId),
        onClick = onClick,
    )
}

/**
 * Picks the Material button for the style. buttonColor matters only for NORMAL. secondaryColor is
 * the content color in NORMAL but the background in OUTLINE, and TEXT uses neither.
 */
@Composable
fun StyledButton(
    modifier: Modifier,
    style: StyledButtonStyle,
    buttonColor: Color? = null,
    secondaryColor: Color,
    textStyle: TextStyle,
    labelTextColor: Color,
    labelText: String,
    onClick: () -> Unit
) {
    // propagateMinConstraints makes the child button at least as large as the Box's minimum
    // constraints. For example, a caller's Modifier.height(38.dp) gives a button 38 dp tall.
    Box(modifier = modifier.fillMaxHeight(), propagateMinConstraints = true) {
        // A null buttonColor falls back to the theme accent color; it is computed for every style
        // but read only by NORMAL.
        val color = buttonColor ?: OzonTheme.colors.ozAccentPrimary
        when (style) {
            // Zero default and pressed elevation keep the filled button flat, with no shadow even
            // while pressed.
            StyledButtonStyle.NORMAL -> Button(
                onClick = onClick,
                modifier = Modifier.fillMaxHeight(),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = color,
                    contentColor = secondaryColor,
                ),
            ) {
                Text(
                    text = labelText,
                    color = labelTextColor,
                    style = textStyle,
                )
            }

            StyledButtonStyle.OUTLINE -> {
                // The border uses the label color at 30% opacity, so opaque white text gives a 2
                // dp white border at alpha 0.3.
                val border = labelTextColor.copy(alpha = 0.3f)
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxHeight(),
                    interactionSource = remember { MutableInteractionSource() },
                    shape = MaterialTheme.shapes.small,
                    border = BorderStroke(2.dp, SolidColor(border)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = secondaryColor,
                        contentColor = labelTextColor,
                    ),
                ) {
                    Text(
                        text = labelText,
                        color = labelTextColor,
                        style = textStyle,
                    )
                }
            }

            // Keeps the library's default TextButton colors; only the label's own color and style
            // are applied.
            StyledButtonStyle.TEXT -> {
                TextButton(
                    onClick = onClick,
                    modifier = Modifier.fillMaxHeight(),
                ) {
                    Text(
                        text = labelText,
                        color = labelTextColor,
                        style = textStyle,
                    )
                }
            }
        }
    }
}
