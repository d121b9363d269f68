/*
 * Renders a status description as a sheet-like panel: a drag handle, a title with a close icon,
 * and a scrolling list of bulleted text entries that may contain links. The screen keeps no state
 * of its own. It reads everything from StatusDescriptionViewState and reports input only through
 * onAction: BackClick for the close icon, and HyperLinkClick with the clicked url for links. The
 * previews at the end render it with prepared states and a no-op handler.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.widgets

import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionPreviews
import ru.renlero.uikit.widgets.lazyItemSpacerHeight
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionAction
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionViewState
import ru.renlero.seller_app.core.ui.compose.widget.common.HyperlinkText
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun StatusDescriptionScreen(
    state: StatusDescriptionViewState,
    onAction: (StatusDescriptionAction) -> Unit
) {
    // Clipping only the top corners to 20dp gives the rounded top edge. The nested scroll interop
    // connection lets scrolling of the list below reach an enclosing View-system nested scrolling
    // parent, if there is one.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgSecondary)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The 12dp height includes the 8dp top padding, and clip and background come after
                // that padding, so the drawn bar is 40dp wide and 4dp tall, centered horizontally.
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(12.dp)
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(OzonTheme.colors.ozBgQuaternary)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(Modifier.size(4.dp))
                Row {
                    // weight(1f) gives the title all the width left over after the close icon, so
                    // a long title wraps instead of pushing the icon out of the row. A null title
                    // is shown as empty text.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp, top = 8.dp, bottom = 11.dp),
                        text = state.title ?: "",
                        style = OzonTheme.typography.headM
                    )
                    // Clip comes before clickable, so the click area and its indication follow the
                    // rounded shape. A tap only reports BackClick; closing is left to the action
                    // handler.
                    Icon(
                        painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_cross),
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp, end = 16.dp)
                            .clip(RoundedCornerShape(30.dp))
                            .clickable {
                                onAction(StatusDescriptionAction.BackClick)
                            },
                        tint = OzonTheme.colors.ozTextPrimary,
                        contentDescription = null
                    )
                }
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                item {
                    lazyItemSpacerHeight(12.dp)
                }
                // Each content string becomes one row of a dot icon and the text, in the order of
                // state.content. Equal strings still get separate rows.
                state.content.forEachIndexed { index, link ->
                    item {
                        Row {
                            Icon(
                                painter = painterResource(id = ru.renlero.seller_app.R.drawable.ic_m_dot),
                                modifier = Modifier
                                    .padding(start = 16.dp),
                                tint = OzonTheme.colors.ozTextPrimary,
                                contentDescription = null
                            )
                            // HyperlinkText receives the whole string and passes the clicked url
                            // back through onClick, which wraps it in HyperLinkClick.
                            HyperlinkText(
                                modifier = Modifier
                                    .padding(start = 12.dp, top = 2.dp, end = 20.dp),
                                text = link,
                                style = OzonTheme.typography.bodyL,
                                onClick = { url ->
                                    onAction(StatusDescriptionAction.HyperLinkClick(url))
                                }
                            )
                        }
                    }
                    // A 24dp gap goes only between entries. With three entries, gaps follow
                    // indices 0 and 1 but not 2. With empty content the loop adds nothing, and the
                    // list holds only the two 12dp spacers.
                    if (index != state.content.lastIndex) {
                        item {
                            lazyItemSpacerHeight(24.dp)
                        }
                    }
                }
                item {
                    lazyItemSpacerHeight(12.dp)
                }
            }
        }
    }
}

/**
 * Each preview wraps the screen in the app theme, which supplies the colors and typography it
 * reads, and passes an empty action lambda so taps do nothing.
 */
@Preview
@Composable
fun StatusDescriptionScreenShortPreview() {
    OzonTheme {
        StatusDescriptionScreen(state = StatusDescriptionPreviews.shortContentState, onAction = {})
    }
}

/**
 * The four previews differ only in which StatusDescriptionPreviews state they pass.
 */
@Preview
@Composable
fun StatusDescriptionScreenMultipleErrorsPreview() {
    OzonTheme {
        StatusDescriptionScreen(state = StatusDescriptionPreviews.listContentState, onAction = {})
    }
}

@Preview
@Composable
fun StatusDescriptionScreenTitleEmptyPreview() {
    OzonTheme {
        StatusDescriptionScreen(state = StatusDescriptionPreviews.emptyState, onAction = {})
    }
}

@Preview
@Composable
fun StatusDescriptionScreenLongPreview() {
    OzonTheme {
        StatusDescriptionScreen(state = StatusDescriptionPreviews.longTitleState, onAction = {})
    }
}
