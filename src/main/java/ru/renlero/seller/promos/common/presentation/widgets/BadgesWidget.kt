/*
 * Shows a list of promo badges as coloured chips that wrap across lines. Each chip's background
 * comes from its badge, and its text colour comes from the theme.
 */
package ru.renlero.seller.promos.common.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import ru.renlero.seller.promos.common.presentation.model.PromoBadgeVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText

@Composable
fun BadgesWidget(
    badges: List<PromoBadgeVO>,
    modifier: Modifier = Modifier
) {
    // Chips flow onto new lines when a row is full, with 4 dp gaps both between chips and between
    // rows.
    FlowRow(
        modifier = modifier,
        mainAxisSpacing = 4.dp,
        crossAxisSpacing = 4.dp
    ) {
        // Every chip gets the same test tag, so tests find the badges as one group.
        badges.forEach { promoBadge ->
            ChipWithText(
                modifier = Modifier.testTag("promo_item_badge"),
                buttonSizeStyle = ButtonSizeStyle.SmallStyle,
                text = promoBadge.title,
                textColor = OzonTheme.colors.ozTextPrimaryNegative,
                backgroundColor = promoBadge.color
            )
        }
    }
}
