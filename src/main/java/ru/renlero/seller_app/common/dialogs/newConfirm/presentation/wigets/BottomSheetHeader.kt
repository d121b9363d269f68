/*
 * Draws a bottom sheet header with rounded top corners: a small centred bar, then one row that
 * holds the title text and a cross icon. Tapping the icon only calls onCloseClick, so the caller
 * decides what closing does. The title is turned into a string through title.W0(). The composable
 * keeps no state of its own apart from the scroll position that Compose remembers.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets

import androidx.activity.W0
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import gy.BannerText
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun BottomSheetHeader(
    title: BannerText,
    onCloseClick: () -> Unit
) {
    // The background is set before fillMaxWidth, but it still covers the full measured width. Only
    // the top two corners are rounded, so the header joins flat onto the content below it.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .fillMaxWidth()
    ) {
        // Makes the bar and the title row scroll when the sheet gives the header less height than
        // it needs.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // Padding comes after the size, so the 8dp top padding leaves a drawn bar of 38x4dp.
            // The 2dp corners on a 4dp height give fully rounded ends.
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(12.dp)
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color = OzonTheme.colors.ozBgQuaternary)
                    .align(Alignment.CenterHorizontally)
            )

            // The weighted title takes the leftover width, so the close icon sits at the row's
            // end.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // Uses the same 16/12dp padding as the icon, so the title and the cross line up
                // vertically.
                Text(
                    text = title.W0(),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.headM,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .weight(1f)
                )

                // The order clip, then clickable, then padding means the tap area and ripple cover
                // the icon plus its padding, inside the rounded 30dp shape.
                Icon(
                    painter = painterResource(id = R.drawable.ic_m_cross),
                    contentDescription = null,
                    tint = OzonTheme.colors.ozTextPrimary,
                    modifier = Modifier
                        .clip(RoundedCornerShape(30.dp))
                        .clickable {
                            onCloseClick()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                )
            }
        }
    }
}
