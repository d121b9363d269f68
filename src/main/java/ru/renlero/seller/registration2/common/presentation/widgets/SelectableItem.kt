/*
 * Draws one tappable full-width row of text with a disclosure arrow pinned to its end. The row's
 * corners can be rounded at the top, the bottom, both or neither, so rows stacked in a list can
 * look like one rounded group.
 */
package ru.renlero.seller.registration2.common.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
    topRounded: Boolean = true,
    bottomRounded: Boolean = true
) {
    // Each flag rounds its own pair of corners by 8dp. For example, topRounded = true and
    // bottomRounded = false gives 8dp top corners and square bottom ones, which suits the first
    // row of a group. With both flags false the shape is null and no clip is applied.
    val shape = when {
        topRounded || bottomRounded -> RoundedCornerShape(
            topStart = if (topRounded) 8.dp else 0.dp,
            topEnd = if (topRounded) 8.dp else 0.dp,
            bottomStart = if (bottomRounded) 8.dp else 0.dp,
            bottomEnd = if (bottomRounded) 8.dp else 0.dp
        )
        else -> null
    }

    // heightIn sets only a 44dp minimum height, so a row whose text wraps grows taller. Because
    // clip comes before background and clickable in the chain, both the fill and the touch ripple
    // are cut to the shape.
    Box(
        modifier = modifier
            .then(shape?.let {
                // When shape is null, the chain gets an empty Modifier and is otherwise unchanged.
                Modifier.clip(it)
            } ?: Modifier)
            .fillMaxWidth()
            .heightIn(44.dp)
            .background(OzonTheme.colors.ozBgPrimary)
            .clickable(onClick = onSelected)
    ) {

        // The 40dp end padding keeps long text from running under the arrow icon, which is drawn
        // 16dp from the end.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                bottom = 12.dp,
                end = 40.dp
            ),
            style = OzonTheme.typography.bodyL
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_s_disclosure),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
        )
    }
}
