/*
 * Lays out a list of badges in a row that wraps onto new lines when it runs out of width. Each
 * badge takes its text and color from its item, while text color and style are the same for all of
 * them.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.widgets.Badge
import uj.BadgeItem

@Composable
fun BadgesWidget(
    badges: List<BadgeItem>,
    modifier: Modifier? = Modifier,
) {
    // A null modifier falls back to the plain Modifier. Badges sit 4 dp apart along a line and
    // between wrapped lines, and an empty list draws nothing inside the row.
    FlowRow(
        modifier = modifier ?: Modifier,
        mainAxisSpacing = 4.dp,
        crossAxisSpacing = 4.dp,
    ) {
        badges.forEach {
            Badge(
                text = it.text,
                color = it.color,
                textColor = OzonSemanticColors.current.textPrimary,
                textStyle = R.style.TextStyle_Caption_Bold
            )
        }
    }
}
