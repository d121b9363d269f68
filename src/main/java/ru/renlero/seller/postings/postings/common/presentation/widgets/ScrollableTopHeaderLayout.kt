/*
 * Draws a header on the secondary background: a small bar at the top, then an optional back arrow
 * and an optional centered title overlaid in one box, then a bottom spacer. Only nullness drives
 * the optional parts: a null onBackClick drops the arrow and a null title drops the text. The bar
 * and the spacer always render. Construct the instance with both values, then call it from a
 * composable scope.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

class ScrollableTopHeaderLayout(
    private val onBackClick: (() -> Unit)?,
    private val title: String?,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .background(color = OzonTheme.colors.ozBgSecondary),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // 38x4 bar: the top padding takes 8 of the 12 dp height
            Box(
                modifier = Modifier
                    .width(38.dp)
                    .height(12.dp)
                    .padding(top = 8.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(color = OzonTheme.colors.ozBgQuaternary)
                    .align(Alignment.CenterHorizontally)
            )
            // Box overlays its children, so the arrow at CenterStart sits over the left end of the
            // full-width title instead of pushing it right, and the title stays centered across
            // the whole width.
            Box {
                if (onBackClick != null) {
                    // Clip comes before clickable, so the press ripple is rounded. Padding after
                    // clickable puts the 14 dp inset inside the touch area, which makes the target
                    // larger than the icon.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        tint = OzonTheme.colors.ozTextPrimary,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(30.dp))
                            .align(Alignment.CenterStart)
                            .clickable(onClick = ScrollableTopHeaderOnClick(onBackClick))
                            .padding(14.dp),
                    )
                }
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .background(color = Color.Transparent)
                            .fillMaxWidth()
                            .padding(14.dp),
                        color = OzonTheme.colors.ozTextPrimary,
                        textAlign = TextAlign.Center,
                        style = OzonTheme.typography.bodyLBold,
                    )
                }
            }
            // Adds 14 dp under the arrow and title row whether or not either one is shown.
            Spacer(Modifier.size(14.dp))
        }
    }
}
