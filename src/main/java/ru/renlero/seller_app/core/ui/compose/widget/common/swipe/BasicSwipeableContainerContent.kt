/*
 * Builds a sample list of 25 swipeable rows with a shared store and stub actions.
 * lazyColumnContent creates one list state and one SwipeStateStoreImpl and hands the same two
 * instances to every BasicSwipeableContainer. Each container gets a SwipeAction with an 80dp
 * action area drawn by actionIconContent and a no-op onAction, so swiping shows the action without
 * changing any data. Each row's content is a full-width row holding an image, a two-line title and
 * a caption whose height alternates between even and odd indices. Nothing else here reads or
 * changes the shared store.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.products.HighlightedText
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * Centred vertically in the enclosing row with 22dp end padding, stacking icon, a 9dp gap and
 * the caption.
 */
private val actionIconContent: (@Composable RowScope.() -> Unit) = {
    Column(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(end = 22.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is null, so accessibility services skip the icon and only the
        // caption below it is read out.
        Icon(
            painter = painterResource(id = R.drawable.ic_m_confirmed),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimaryNegative
        )
        columnSpacerHeight(9)
        Text(
            text = "Action",
            color = OzonTheme.colors.ozTextPrimaryNegative,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.caption
        )
    }
}

/**
 * remember keeps the same SwipeStateStoreImpl across recompositions of this lambda; without it
 * each recomposition would build a fresh store.
 */
private val lazyColumnContent: (@Composable () -> Unit) = {
    val listState = rememberLazyListState()
    val swipeStore = remember { SwipeStateStoreImpl() }
    LazyColumn(
        state = listState
    ) {
        // Indices run from 0 to 24, and every row receives the same listState and swipeStore
        // objects rather than copies of its own.
        items(25) { index ->
            BasicSwipeableContainer(
                swipeAction = SwipeAction(
                    backgroundColor = OzonTheme.colors.ozAccentAlert,
                    actionWidth = 80.dp,
                    actionWidget = actionIconContent,
                    onAction = {}
                ),
                listState = listState,
                swipeState = swipeStore,
                onResetClicked = {}
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(OzonTheme.colors.ozBgSecondary)
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_m_anonymous),
                        contentDescription = ""
                    )
                    rowSpacerWidth(16f)
                    Column(horizontalAlignment = Alignment.Start) {
                        // minLines and maxLines are both 2, so every title takes exactly two lines
                        // of height whatever its length.
                        HighlightedText(
                            text = "Заголовок $index",
                            textStyleDefault = OzonTheme.typography.bodyL,
                            textHighlighted = "",
                            textStyleHighlighted = OzonTheme.typography.bodyLBold,
                            color = OzonTheme.colors.ozTextPrimary,
                            maxLines = 2,
                            minLines = 2
                        )
                        columnSpacerHeight(4)
                        // For an even index such as 0, four newlines are appended and the caption
                        // can grow towards its five-line limit. For an odd index such as 1,
                        // nothing is added and it keeps its two-line minimum. Adjacent rows
                        // therefore have different heights.
                        HighlightedText(
                            text = "Какая-то подпись ${if (index % 2 == 0) "\n\n\n\n" else ""}",
                            textStyleDefault = OzonTheme.typography.caption,
                            textHighlighted = "",
                            textStyleHighlighted = OzonTheme.typography.captionBold,
                            color = OzonTheme.colors.ozTextSecondary,
                            maxLines = 5,
                            minLines = 2
                        )
                    }
                }
            }
        }
    }
}
