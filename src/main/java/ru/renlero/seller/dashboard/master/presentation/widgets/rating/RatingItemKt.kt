/*
 * Renders one rating row with three parts: a left column holding the value and name, an optional
 * colored badge, and an info icon at the end. The rating type decides the styling and behavior.
 * Only the price index type gets an action-colored name, a chevron and a tappable column that
 * calls onDetailsClick. The info icon always reports the whole item through onClick. Either
 * callback may be null, in which case the tap does nothing.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer
import ru.renlero.seller.dashboard.master.presentation.model.RatingTypeVO
import dashboard.model.RatingVO
import app.core.time.UiText

/**
 * The caller's modifier comes first in the outer row's chain, before fillMaxWidth, so callers can
 * add padding or size limits around the whole row.
 */
@Composable
fun RatingItem(
    item: RatingVO,
    onClick: ((RatingVO) -> Unit)? = null,
    onDetailsClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Computed once and reused for click enablement, name color and chevron, so all three agree
    // for a given rating type.
    val isPriceIndex = item.ratingType == RatingTypeVO.PRICE_INDEX
    Row(
        modifier
            .fillMaxWidth()
    ) {

        // weight(1f) gives this column only the width left after the badge and icon are measured
        // at their own size.
        Column(
            modifier = Modifier
                .weight(1f)
                // click without ripple, enabled only for the price index rating
                .composed {
                    // Wrapped in composed so that remember keeps the interaction source for this
                    // modifier. When isPriceIndex is false the column ignores taps, and a null
                    // onDetailsClick makes an enabled tap a no-op.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = isPriceIndex,
                        onClick = {
                            onDetailsClick?.invoke()
                        }
                    )
                }
                .testTag("ratings_widget_details_button"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                item.value,
                style = OzonTheme.typography.headL,
            )
            VerticalSpacer(4.dp)
            // The chevron sits in its own row beside the name, so it follows the text directly.
            Row {
                Text(
                    text = item.name,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = if (isPriceIndex) {
                        OzonTheme.colors.ozTextAction
                    } else {
                        colorResource(R.color.greyDark)
                    },
                    style = OzonTheme.typography.bodyM
                )
                if (isPriceIndex) {
                    Image(
                        painter = painterResource(R.drawable.ic_chevron_next_24),
                        contentDescription = null,
                    )
                }
            }
        }
        Row(
            Modifier
                .wrapContentHeight()
        ) {
            // Without a badge this row has no children and takes no width. The first padding acts
            // as an outer margin because it comes before background and clip, while the last
            // padding is the inner spacing around the text.
            item.badge?.let { badge ->
                Surface(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 2.dp, end = 10.dp)
                        .background(colorResource(badge.getColor()), RoundedCornerShape(4.dp))
                        .clip(RoundedCornerShape(4.dp))
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 8.dp, vertical = 5.dp),
                    color = colorResource(badge.getColor())
                ) {
                    // A non-null timeToObservation replaces the badge's own label. It is trimmed
                    // so surrounding whitespace is not drawn inside the badge.
                    val text = if (item.timeToObservation != null) {
                        item.timeToObservation.resolveCompose().trim()
                    } else {
                        UiText.ResourceText(badge.getBadgeText()).resolveCompose()
                    }
                    Text(
                        text = text,
                        color = Color.White,
                        style = OzonTheme.typography.caption
                    )
                }
            }

        }
        // Stays clickable for every rating type and passes the whole item to onClick, so the
        // caller can tell which rating was tapped. The tint overrides the drawable's own color
        // with the theme's primary text color.
        Image(
            painter = painterResource(id = R.drawable.ic_info_24),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {
                            onClick?.invoke(item)
                        }
                    )
                },
            colorFilter = ColorFilter.tint(OzonTheme.colors.ozTextPrimary)
        )
    }
}
