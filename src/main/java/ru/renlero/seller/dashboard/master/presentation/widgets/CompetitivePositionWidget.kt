/*
 * Draws a dashboard card with the seller's competitive position: a header with an info button, the
 * position and rate figures side by side, and a category row below a divider.
 * CompetitivePositionWidget places this content inside DashboardWidget and passes on the loading
 * flag, the empty flag and a refresh callback. Each user interaction goes up through the single
 * onAction callback as a DashboardEvent, and neither composable keeps state of its own. A missing
 * position or rate shows a dash, and a missing category shows a separate fallback string.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import competitive.position.CompetitivePositionVO
import ru.renlero.uikit.widgets.AppDivider
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun CompetitivePositionContent(
    competitivePosition: CompetitivePositionVO,
    onAction: (DashboardEvent) -> Unit
) {
    val category = competitivePosition.category
    val position = competitivePosition.position
    val rate = competitivePosition.rate
    // This is a color resource id, not a color, so it is resolved later through colorResource.
    val rateColor = competitivePosition.getRateStatusColor()

    // These strings are resolved here in composable scope because stringResource cannot be called
    // inside the non-composable onClick lambda below.
    val competitivePositionTitle = stringResource(id = R.string.dashboard_competitive_position_info_title)
    val competitivePositionInfoText = stringResource(id = R.string.dashboard_competitive_position_info_text)

    Column(
        modifier = Modifier
            .background(
                OzonTheme.colors.ozBgSecondary,
                RoundedCornerShape(8)
            )
    ) {
        Row {
            Text(
                text = stringResource(id = R.string.dashboard_competitive_position_card_title),
                style = OzonTheme.typography.bodyLBold,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(16.dp)
            )
            // The weighted spacer with fill set to true takes the free width and pushes the info
            // button to the right edge.
            Spacer(modifier = Modifier.weight(1f, true))
            // The click sends the title and body text already resolved, so whoever handles the
            // event can show them without reading resources.
            IconButton(
                onClick = {
                    onAction(
                        DashboardEvent.OnCompetitivePositionInfoClicked(
                            competitivePositionTitle,
                            competitivePositionInfoText
                        )
                    )
                },
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = null
                )
            }
        }
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp
                )
        ) {
            // Both columns have weight 0.5, so each gets half of the row width.
            Column(
                modifier = Modifier.weight(0.5f, true)
            ) {
                Text(
                    text = position ?: "—",
                    style = OzonTheme.typography.headL
                )
                Text(
                    text = stringResource(id = R.string.dashboard_competitive_position_info),
                    style = OzonTheme.typography.bodyM
                )
            }
            Column(
                modifier = Modifier.weight(0.5f, true)
            ) {
                // A non-null rate is formatted into the status title that the value object picks,
                // and a null rate shows a dash. The rate color is applied in both cases.
                Text(
                    text = rate?.let { stringResource(id = competitivePosition.getRateStatusTitle(), it) } ?: "—",
                    color = colorResource(id = rateColor),
                    style = OzonTheme.typography.headL
                )
                // Unlike the value above, this caption has no null fallback. The resource id from
                // getRateStatusIcon is used as is.
                Text(
                    text = stringResource(id = competitivePosition.getRateStatusIcon()),
                    style = OzonTheme.typography.bodyM,
                )
            }
        }
        columnSpacerHeight(16.dp)
        AppDivider(startIndent = 16.dp)
        // The row stays clickable only while a category exists, so tapping the empty-category text
        // never emits OnCompetitivePositionCategoryClicked.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                .clickable(enabled = category != null) {
                    onAction(DashboardEvent.OnCompetitivePositionCategoryClicked)
                }
        ) {
            // The text is limited to one line with an ellipsis so a long category name cannot grow
            // past the fixed card height.
            Text(
                text = category?.let {
                    stringResource(
                        id = R.string.dashboard_competitive_position_category,
                        it
                    )
                } ?: stringResource(id = R.string.dashboard_competitive_position_empty_category),
                color = colorResource(id = if (category != null) R.color.darkSpace else R.color.greyDark),
                style = OzonTheme.typography.bodyM,
                modifier = Modifier.align(Alignment.CenterVertically),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The chevron tint follows the text color: grey when there is no category and dark
            // when there is one.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_next_24),
                contentDescription = null,
                modifier = Modifier,
                tint = colorResource(id = if (category == null) R.color.greyDark else R.color.darkSpace)
            )
        }
    }
}

@Composable
fun CompetitivePositionWidget(
    competitivePosition: CompetitivePositionVO,
    isLoading: Boolean = false,
    isEmpty: Boolean = false,
    onAction: (DashboardEvent) -> Unit
) {
    // The isEmpty flag is passed as isError, so an empty result shows the widget's error state.
    // The card uses a fixed height of 178dp. A refresh sends OnWidgetRefreshClick tagged with
    // COMPETITIVE_POSITION so the handler knows which widget to reload.
    DashboardWidget(
        title = stringResource(R.string.dashboard_competitive_position_title),
        isError = isEmpty,
        isLoading = isLoading,
        height = 178.dp,
        onRefreshWidget = { onAction(DashboardEvent.OnWidgetRefreshClick(WidgetType.COMPETITIVE_POSITION)) }
    ) {
        CompetitivePositionContent(competitivePosition, onAction)
    }
}
