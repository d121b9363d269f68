/*
 * Renders a sheet-style panel with a status title, a close icon and a scrolling list of bulleted
 * texts whose links can be tapped, all read from StatusDescriptionState. The composable keeps no
 * state of its own, so it redraws from whatever state the caller passes in. User input leaves only
 * through onAction. The cross icon sends CloseAction, and a link tap inside a bullet sends
 * OpenLinkAction carrying the Android context and the tapped link, leaving dismissal and
 * navigation to the handler.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionAction
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.HyperlinkText
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun StatusDescriptionWithBulletsScreen(
    state: StatusDescriptionState,
    onAction: (StatusDescriptionAction) -> Unit
) {
    // Read here during composition because the link callback runs later, outside composable scope,
    // where LocalContext can no longer be read.
    val context = LocalContext.current
    // Only the top corners are rounded, as for a panel rising from the bottom. The nested-scroll
    // interop connection lets the list's scrolling cooperate with a View-based scrolling parent
    // that hosts this Compose content.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // The secondary background sits behind both the header and the bullet list, since both are
        // children of this column.
        Column(modifier = Modifier.background(OzonTheme.colors.ozBgSecondary, RectangleShape)) {
            Column(modifier = Modifier.fillMaxSize()) {

                // Drag handle
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(12.dp)
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(2))
                        .background(OzonTheme.colors.ozBgQuaternary)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row {
                    // orEmpty turns a null title into an empty string, so the Text still takes its
                    // place in the row. weight(1F) gives the title all the width the icon leaves
                    // free, which keeps the icon at the end and makes long titles wrap.
                    Text(
                        text = state.title.orEmpty(),
                        modifier = Modifier
                            .padding(start = 16.dp, top = 8.dp, bottom = 11.dp)
                            .weight(1F),
                        style = OzonTheme.typography.headM,
                    )
                    // Clipping before clickable keeps the press ripple inside the rounded shape.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_m_cross),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp, end = 16.dp)
                            .clip(RoundedCornerShape(30))
                            .clickable { onAction(StatusDescriptionAction.CloseAction) },
                        tint = OzonTheme.colors.ozTextPrimary
                    )
                }
            }
            // Each bullet is its own lazy item, so only visible rows are composed. An empty
            // bullets list produces no bullet rows.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = {

                    item {

                    }
                    state.bullets.forEachIndexed { index, bullet ->
                        item {
                            Row {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_m_dot),
                                    contentDescription = null,
                                    modifier = Modifier.padding(start = 16.dp),
                                    tint = OzonTheme.colors.ozTextPrimary
                                )
                                // Link taps are wrapped with the context captured above, so the
                                // handler can open them without its own context.
                                HyperlinkText(
                                    text = bullet,
                                    modifier = Modifier.padding(start = 12.dp, top = 2.dp, end = 20.dp),
                                    style = OzonTheme.typography.bodyL,
                                    onLinkClick = { link ->
                                        onAction(StatusDescriptionAction.OpenLinkAction(context, link))
                                    }
                                )
                            }
                        }
                        // The lastIndex check adds an item only between consecutive bullets, so
                        // three bullets get two such items and none follows the last.
                        if (index != state.bullets.lastIndex) {
                            item {

                            }
                        }
                    }
                    item {

                    }
                }
            )
        }
    }
}
