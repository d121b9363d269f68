/*
 * Draws the top of a bottom sheet: a panel on the secondary background with rounded top corners,
 * holding a small grab bar, the title, an optional subtitle and a cross icon in the top-end
 * corner. The cross calls onClose when it is given, otherwise onCloseClick, which defaults to an
 * empty lambda. With no subtitle, the title sits at the left in headM. With a subtitle, both lines
 * are stacked and centred. Title and subtitle are UiText values resolved inside composition.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller_app.R
import app.core.time.UiText
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

/**
 * If both callbacks are passed, onCloseClick is never called. If neither is passed, the cross
 * still reacts to taps but does nothing.
 */
@Composable
@Suppress("LongMethod")
fun BottomSheetHeader(
    title: UiText,
    subtitle: UiText? = null,
    onClose: (() -> Unit)? = null,
    onCloseClick: () -> Unit = {},
) {
    // Newer screens name the close click onClose.
    val close = onClose ?: onCloseClick
    // RoundedCornerShape with two values sets only top-start and top-end to 20.dp, so the bottom
    // corners stay square.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RoundedCornerShape(20.dp, 20.dp),
            )
            .fillMaxWidth(),
    ) {
        // The vertical scroll lets the title and subtitle still be reached when the sheet gives
        // the header less height than it needs.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Padding comes after height, so of the 12.dp only the lower 4.dp is the visible
            // 38.dp-wide bar with 2.dp corners. The top 8.dp is empty space.
            Box(
                Modifier
                    .width(38.dp)
                    .height(12.dp)
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(OzonTheme.colors.ozBgQuaternary)
                    .align(Alignment.CenterHorizontally),
            )

            // The Box stacks the cross on top of the text. The end padding on the text keeps the
            // text from running under the cross.
            Box(modifier = Modifier) {
                if (subtitle == null) {
                    // The 38.dp end padding reserves room for the cross. CenterStart keeps the
                    // title at the left and centred vertically.
                    Text(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 38.dp,
                                bottom = 12.dp,
                            )
                            .fillMaxWidth()
                            .align(Alignment.CenterStart),
                        color = OzonTheme.colors.ozTextPrimary,
                        text = title.resolveCompose(),
                        style = OzonTheme.typography.headM,
                    )
                } else {
                    // The centring area runs from 16.dp after the start to 32.dp before the end.
                    // Its middle therefore sits 8.dp left of the Box's middle.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 12.dp,
                                end = 32.dp,
                                bottom = 12.dp,
                            )
                            .fillMaxWidth()
                            .align(Alignment.Center),
                    ) {
                        Text(
                            color = OzonTheme.colors.ozTextPrimary,
                            text = title.resolveCompose(),
                            textAlign = TextAlign.Center,
                            style = OzonTheme.typography.bodyLBold,
                        )

                        // Subtitle is smart-cast to non-null in this branch, so it resolves
                        // without a null check.
                        Text(
                            color = OzonTheme.colors.ozTextSecondary,
                            text = subtitle.resolveCompose(),
                            textAlign = TextAlign.Center,
                            style = OzonTheme.typography.bodyM,
                        )
                    }
                }

                // The icon is emitted last, so it draws over the text. Because clickable comes
                // before padding, the tap area includes the 12.dp top and 14.dp end padding,
                // clipped to the 30.dp shape.
                Icon(
                    modifier = Modifier
                        .clip(RoundedCornerShape(30.dp))
                        .align(Alignment.TopEnd)
                        .clickable(
                            onClick = close,
                        )
                        .padding(top = 12.dp, end = 14.dp),
                    painter = painterResource(R.drawable.ic_m_cross),
                    contentDescription = null,
                    tint = OzonTheme.colors.ozTextPrimary,
                )
            }
        }
    }
}
