/*
 * Draws the rounded top of a bottom sheet: a drag handle when isEnabled is true and, when a title
 * is given, a centred title row with optional back-arrow and close icons. Both parts sit in a
 * vertically scrolling inner Column, wrapped by an outer Column that clips the top corners to 20dp
 * and paints the primary background. Each icon appears only when its callback is non-null, and
 * tapping it calls that callback.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun BottomSheetHeader(
    title: String? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    isEnabled: Boolean = true
) {
    // Clip comes before background so the background is painted inside the rounded shape; in the
    // other order the corners would stay square.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(OzonTheme.colors.ozBgPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Lets the handle and title row scroll vertically when the sheet gives them less height
        // than they need.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // isEnabled only decides whether the handle is drawn; it does not disable the icon
            // clicks below.
            if (isEnabled)
                // Полоска-ручка шторки: 12dp по высоте, из них 8dp — отступ сверху
                Box(
                    modifier = Modifier
                        .width(38.dp)
                        .height(12.dp)
                        .padding(top = 8.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(OzonTheme.colors.ozBgQuaternary)
                        .align(Alignment.CenterHorizontally)
                )
            // With a null title the whole row is skipped, so both icons stay hidden even when
            // their callbacks are passed.
            if (title != null) {
                // Children overlap in the Box: the text spans the full width, and the icons are
                // aligned to its start and end edges on top of it.
                Box {
                    onPrimaryClick?.let {
                        // Clipping to 30dp before clickable rounds the ripple, and padding after
                        // clickable adds 14dp of touch area on every side of the icon.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_left),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(30.dp))
                                .align(Alignment.CenterStart)
                                .clickable { onPrimaryClick() }
                                .padding(14.dp),
                            tint = OzonTheme.colors.ozTextPrimary
                        )
                    }

                    // fillMaxWidth with centred alignment keeps the title centred across the row
                    // whether zero, one or two icons are shown.
                    Text(
                        text = title,
                        modifier = Modifier
                            .background(Color.Transparent, RectangleShape)
                            .padding(horizontal = 16.dp, vertical = 14.dp)
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        color = OzonTheme.colors.ozTextPrimary,
                        textAlign = TextAlign.Center,
                        style = OzonTheme.typography.bodyLBold
                    )

                    // Mirrors the back icon on the end side, with the cross drawable and
                    // onSecondaryClick.
                    onSecondaryClick?.let {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_m_cross),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(30.dp))
                                .align(Alignment.CenterEnd)
                                .clickable { onSecondaryClick() }
                                .padding(14.dp),
                            tint = OzonTheme.colors.ozTextPrimary
                        )
                    }
                }
            }
        }
    }
}
