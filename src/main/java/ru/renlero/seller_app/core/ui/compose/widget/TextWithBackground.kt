package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * A null textString renders as an empty string, so the padded background box still shows.
 */
@Composable
fun TextWithBackground(
    // background, text, style/typography and color/contentColor: the names other callers give
    // backgroundColor, textString, textStyle and textColor
    background: Color = OzonTheme.colors.ozBgPrimary,
    text: String? = null,
    style: TextStyle = OzonTheme.typography.bodyMBold,
    color: Color = OzonTheme.colors.ozTextPrimary,
    typography: TextStyle = style,
    contentColor: Color = color,
    backgroundColor: Color = background,
    textString: String? = text,
    textStyle: TextStyle = typography,
    textColor: Color = contentColor,
    textAlign: Alignment = Center,
    maxLines: Int = 2
) {
    Box(
        Modifier
            .background(backgroundColor)
            .wrapContentSize(Center),
        contentAlignment = Center
    ) {
        // With softWrap on, lines break at the width and at explicit newlines; maxLines caps those
        // lines and any text past the line limit ends in an ellipsis.
        Text(
            text = textString.orEmpty(),
            modifier = Modifier
                .align(textAlign)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = maxLines,
            style = textStyle
        )
    }
}

@Composable
private fun TextFieldWithBackgroundPreview() {
    OzonTheme {

    }
}
