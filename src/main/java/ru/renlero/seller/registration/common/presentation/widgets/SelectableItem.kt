/*
 * Full-width, 44dp-tall clickable row that shows text with a disclosure icon pinned to its end.
 * The roundTop and roundBottom flags pick which edges get 8dp rounded corners, so adjacent rows
 * can be drawn as one continuous block. Tapping anywhere in the row calls onSelected.
 */
package ru.renlero.seller.registration.common.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SelectableItem(
    text: String,
    onSelected: () -> Unit,
    modifier: Modifier = Modifier,
    roundTop: Boolean = true,
    roundBottom: Boolean = true
) {
    // Each flag controls both corners on its edge. For example, roundTop=true with
    // roundBottom=false rounds only the top corners, as for the first row of a group. When both
    // flags are false, no shape is built and the row is not clipped.
    val shape = if (roundBottom || roundTop)
        RoundedCornerShape(
            topStart = if (roundTop) 8.dp else 0.dp,
            topEnd = if (roundTop) 8.dp else 0.dp,
            bottomStart = if (roundBottom) 8.dp else 0.dp,
            bottomEnd = if (roundBottom) 8.dp else 0.dp
        ) else null
    Box(
        modifier = modifier
            .let { mod ->
                shape?.let { mod.clip(it) } ?: mod
            }
            .height(44.dp)
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .clickable(
                onClick = onSelected
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            style = OzonTheme.typography.bodyL,
            modifier = Modifier.padding(start = 16.dp, end = 40.dp, top = 12.dp, bottom = 12.dp)
        )
        Icon(
            painter = painterResource(R.drawable.ic_s_disclosure),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
        )
    }
}
