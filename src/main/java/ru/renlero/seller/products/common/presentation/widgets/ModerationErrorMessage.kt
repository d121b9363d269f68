/*
 * Shows a moderation message as a rounded, tinted panel holding an info icon beside the message
 * text, with the panel background and icon tint picked by the message level. The two previews
 * render the same two-paragraph sample text, once for each level, inside the app theme.
 */
package ru.renlero.seller.products.common.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import ru.renlero.seller.products.common.api.presentation.model.ModerationErrorLevelVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * Only the panel background and the icon tint depend on type; the text always uses the primary
 * text color, so the two levels differ by color alone.
 */
@Composable
fun ModerationErrorMessage(
    modifier: Modifier = Modifier,
    type: ModerationErrorLevelVO,
    text: String
) {
    Box(
        modifier = modifier
            .background(
                color = when (type) {
                    ModerationErrorLevelVO.ERROR -> OzonTheme.colors.ozCtrlSalePale
                    ModerationErrorLevelVO.WARNING -> OzonTheme.colors.ozCtrlWarningPale
                },
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        // The padding sits on the Row inside the Box, so the tinted background also covers the 16
        // dp side and 12 dp top and bottom insets.
        Row(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With a null description, accessibility services treat the icon as decorative.
            Icon(
                painter = painterResource(id = R.drawable.ic_m_info_input_filled_compact),
                contentDescription = null,
                tint = when (type) {
                    ModerationErrorLevelVO.ERROR -> OzonTheme.colors.ozTextSale
                    ModerationErrorLevelVO.WARNING -> OzonTheme.colors.ozTextWarning
                }
            )
            // Inside a Row this spacer adds a 12 dp horizontal gap between the icon and the text.
            Spacer(modifier = Modifier.size(12.dp))
            // With Alignment.Top, long text grows downward while the icon stays pinned to the top;
            // the 2 dp top padding lowers the text slightly against the icon.
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = 0.dp,
                    top = 2.dp
                ),
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyM
            )
        }
    }
}

@Composable
@Preview
fun ModerationErrorMessagePreview() {
    OzonTheme {
        // trimIndent strips the shared indentation and the first and last blank lines but keeps
        // the empty middle line, so the sample shows as two paragraphs.
        ModerationErrorMessage(
            type = ModerationErrorLevelVO.ERROR,
            text = """
                В названии модели не должен быть указан тип товара - Название модели (для объединения в одну карточку)
                
                В описании не должно быть контактов, ссылок на сайты или призыва коммуникации - Аннотация
            """.trimIndent()
        )
    }
}

@Composable
@Preview
fun ModerationWarningMessagePreview() {
    OzonTheme {
        // Uses the same text as the error preview, so the two previews differ only in their
        // colors.
        ModerationErrorMessage(
            type = ModerationErrorLevelVO.WARNING,
            text = """
                В названии модели не должен быть указан тип товара - Название модели (для объединения в одну карточку)
                
                В описании не должно быть контактов, ссылок на сайты или призыва коммуникации - Аннотация
            """.trimIndent()
        )
    }
}
