/*
 * Renders a dashboard card with a header, a sub-header and one clickable gradient banner for each
 * LearningWidgetData entry. LearningWidget builds the white outer block and walks the entries in
 * declaration order, handing each one to LearningTypeItem together with the caller's onAction. A
 * tap on a banner sends DashboardEvent.OnLearningWidgetBannerClicked carrying that entry's link
 * back through onAction. No state is held here, so the content depends only on the entries and the
 * string, colour and image resources they point to.
 */
package ru.renlero.seller.dashboard.core.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.dashboard.core.presentation.dashboard.model.LearningWidgetData
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun LearningWidget(
    onAction: (DashboardEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        columnSpacerHeight(4f)
        // White background comes before the padding, so the 24dp vertical padding is painted white
        // too and the banners never touch the card's top or bottom edge.
        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RectangleShape,
                )
                .padding(
                    vertical = 24.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = stringResource(
                    id = R.string.dashboard_learning_widget_header_text,
                ),
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                ),
                style = OzonTheme.typography.bodyXLBold,
            )
            columnSpacerHeight(16f)
            Text(
                text = stringResource(
                    id = R.string.dashboard_learning_widget_sub_header_text,
                ),
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                ),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.bodyL
            )
            columnSpacerHeight(16f)
            // The first banner gets no top padding, so only the 16-unit spacer separates it from
            // the sub-header; each later banner adds 8dp, e.g. three entries give top paddings of
            // 0, 8 and 8dp.
            LearningWidgetData.values().forEachIndexed { i, data ->
                LearningTypeItem(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            top = if (i == 0) 0.dp else 8.dp,
                        ),
                    item = data,
                    onAction = onAction,
                )
            }
        }
        columnSpacerHeight(18f)
    }
}

/**
 * Draws one fixed-height banner: a text column on the left and the entry's image on the right,
 * over a rounded gradient that reacts to taps.
 */
@Composable
internal fun LearningTypeItem(
    modifier: Modifier,
    item: LearningWidgetData,
    onAction: (DashboardEvent) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(116.dp)
            .clip(
                RoundedCornerShape(8.dp),
            )
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.ozTextAction),
                        colorResource(R.color.lightBlue),
                    )
                ),
            )
            .clickable {
                // Only the entry's link is sent; what happens with it is left to whoever handles
                // onAction.
                onAction(
                    DashboardEvent.OnLearningWidgetBannerClicked(
                        link = item.link
                    )
                )
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(item.titleResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp,
                    ),
                color = OzonTheme.colors.ozBgSecondary,
                style = OzonTheme.typography.bodyLBold,
            )
            Text(
                text = stringResource(item.textResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp
                    ),
                color = OzonTheme.colors.ozBgSecondary,
                style = OzonTheme.typography.caption,
            )
        }
        Image(
            painter = painterResource(
                id = item.imgResId
            ),
            contentDescription = null
        )
    }
}
