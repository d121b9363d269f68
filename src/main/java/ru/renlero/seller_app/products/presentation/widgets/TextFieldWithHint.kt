/*
 * Two overloads that draw a labelled value: a caption hint stacked above its value in a
 * top-aligned Column, with an optional 1 dp divider below. The AnnotatedString form takes its
 * styles and colours from OzonTheme and adds end padding to the value. The String form lets
 * callers override both text styles and reads its colours from LocalSemanticColors.current.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.LocalSemanticColors

@Composable
fun TextFieldWithHint(
    text: AnnotatedString,
    hint: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = hint,
            style = OzonTheme.typography.caption,
            color = OzonTheme.colors.textSecondary
        )
        // The 16 dp end padding here has no counterpart in the String overload.
        Text(
            modifier = Modifier.padding(top = 4.dp, end = 16.dp),
            text = text,
            style = OzonTheme.typography.body,
            color = OzonTheme.colors.textPrimary
        )
        // Off by default, so stacked fields get a separator only when the caller asks; the 8 dp
        // top padding spaces it from the value.
        if(showDivider){
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = OzonTheme.colors.divider,
                thickness = 1.dp
            )
        }
    }
}

/**
 * The default styles are read from OzonTheme during composition, so a call with only text and hint
 * uses the same typography as the AnnotatedString overload.
 */
@Composable
fun TextFieldWithHint(
    text: String,
    hint: String,
    textStyle: TextStyle = OzonTheme.typography.body,
    hintStyle: TextStyle = OzonTheme.typography.caption,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = hint,
            style = hintStyle,
            color = LocalSemanticColors.current.textSecondary
        )
        // Unlike the hint, the value takes the caller's textStyle, so the two can be sized
        // independently.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            style = textStyle,
            color = LocalSemanticColors.current.textPrimary
        )
        if(showDivider){
            Divider(
                modifier = Modifier.padding(top = 8.dp),
                color = LocalSemanticColors.current.divider,
                thickness = 1.dp
            )
        }
    }
}
