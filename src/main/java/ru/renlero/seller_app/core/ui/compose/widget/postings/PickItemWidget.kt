/*
 * Renders one selectable list row: a title with an optional subtitle on the left, and on the right
 * an optional chip followed by either a non-clickable arrow or a radio button. Alias parameters
 * are merged into a single title and a single checked flag before layout. The outer Row gives the
 * leftover width to a weighted text column and puts the trailing controls in a second Row. A
 * private preview shows the main variants in light and dark themes.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ChipWithText
import ru.renlero.uikit.widgets.RadioButton

@Composable
fun PickItemWidget(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    chipText: String? = null,
    checked: Boolean = false,
    showRadio: Boolean = true,
    showArrow: Boolean = false,
    textPrimary: String? = null,
    text: String? = null,
    selected: Boolean? = null,
) {
    // Other callers name the title textPrimary or text and the checked state selected.
    val title = title ?: textPrimary ?: text.orEmpty()
    // When selected is non-null it overrides checked; for example, checked = true with selected =
    // false renders unchecked. The title above falls back from title to textPrimary to text, and
    // ends as an empty string.
    val checked = selected ?: checked

    // Only start, top and bottom padding are set here; the 16.dp end inset comes from the trailing
    // arrow or radio padding.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, bottom = 12.dp)
    ) {

        // weight(1f) makes this column take the width left after the trailing Row is measured, so
        // a long title wraps and ellipsizes instead of pushing the controls off the row.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.weight(1f)
        ) {
            // The title is always drawn, even when every alias was null and it is empty, and it is
            // capped at two lines.
            Text(
                text = title,
                modifier = Modifier.background(Color.Transparent),
                color = OzonTheme.colors.ozTextPrimary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = OzonTheme.typography.bodyL
            )
            // Only null hides the subtitle; an empty string is still laid out with its 2.dp top
            // padding.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .background(Color.Transparent)
                        .padding(top = 2.dp),
                    color = OzonTheme.colors.ozTextSecondary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = OzonTheme.typography.bodyM
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            // Null, empty and whitespace-only chip texts all hide the chip, so "  " shows nothing.
            val showChip = chipText?.isNotBlank() == true
            if (showChip) {
                // orEmpty() is needed because the null check is held in showChip, so the compiler
                // does not smart-cast chipText here.
                ChipWithText(
                    text = chipText.orEmpty(),
                    modifier = Modifier.padding(start = 10.dp)
                )
            }

            // The chip already carries a 10.dp start gap, so the control after it is spaced 8.dp;
            // with no chip, the control itself takes the 10.dp gap from the text column.
            val chipGap = if (showChip) 8.dp else 10.dp

            // showArrow wins over showRadio, and when both are false no trailing control is drawn.
            when {
                showArrow -> {
                    // некликабельная стрелка
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right_24),
                        contentDescription = null,
                        tint = OzonTheme.colors.ozSeparator,
                        modifier = Modifier
                            .padding(
                                start = chipGap,
                                end = 16.dp
                            )
                            .align(Alignment.CenterVertically)
                    )
                }

                showRadio -> {
                    // The radio shows the merged checked value, so a non-null selected decides its
                    // state.
                    RadioButton(
                        Modifier
                            .padding(
                                start = chipGap,
                                end = 16.dp
                            ),
                        checked
                    )
                }
            }
        }
    }
}

/**
 * Both previews use a transparent background, so the column's own background colour is what shows.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0x00000000,
    showSystemUi = true,
    name = "PickItemWidget • Light"
)
@Preview(
    showBackground = true,
    backgroundColor = 0x00000000,
    showSystemUi = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    name = "PickItemWidget • Dark"
)
@Composable
private fun PickItemWidgetPreview() {
    // isSystemInDarkTheme follows each preview's uiMode, so the same body renders once light and
    // once dark.
    OzonTheme(isSystemInDarkTheme()) {
        Column(modifier = Modifier.background(OzonTheme.colors.ozBackHarmonize)) {

            PickItemWidget(title = "Заказ", subtitle = "6723 ₽")

            PickItemWidget(title = "Заказ 1", subtitle = "6723 ₽", checked = false)

            PickItemWidget(title = "Заказ 2", subtitle = "6723 ₽", checked = true)

            PickItemWidget(
                title = "Заказ 1", subtitle = "6723 ₽", chipText = "Штрихкод"
            )

            PickItemWidget(title = "Заказ", subtitle = "6723 ₽", chipText = "1 шт.")

            PickItemWidget(
                title = "Заказ",
                subtitle = "6723 ₽",
                chipText = "1 шт.",
                checked = false
            )

            PickItemWidget(
                title = "Заказ",
                subtitle = "6723 ₽",
                chipText = "1 шт.",
                checked = true
            )

            // This is the only arrow case; showArrow alone would already take precedence over the
            // radio.
            PickItemWidget(
                title = "Заказ", chipText = "1 шт.", showArrow = true, showRadio = false
            )
        }
    }
}
