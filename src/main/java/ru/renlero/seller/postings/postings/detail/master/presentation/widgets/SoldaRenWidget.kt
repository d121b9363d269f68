/*
 * Draws a full-width tappable row under a divider, with a title, a secondary description from
 * string resources and a disclosure icon, all colored from OzonTheme; tapping calls onClick. The
 * layout is a padded Column that holds the divider and a Row, which spreads the text and the icon
 * apart.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun SoldaRenWidget(
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(
            color = OzonTheme.colors.ozSeparator
        )
        // Modifier order matters: both paddings come before clickable, so the touch area leaves
        // out 12 at the top, 20 at the bottom and the extra 4 on every side, and only the inner
        // content responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, end = 4.dp, bottom = 20.dp)
                .padding(4.dp)
                .clickable { onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.postings_exemplar_info_screen_title),
                    color = OzonTheme.colors.ozTextPrimary,
                    style = OzonTheme.typography.bodyL
                )
                columnSpacerHeight(2)
                Text(
                    text = stringResource(R.string.postings_exemplar_info_detail_description_label),
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.bodyM
                )
            }
            // The icon is centered vertically even though the Row aligns its children to the top;
            // a null contentDescription leaves it out of accessibility.
            Icon(
                painter = painterResource(R.drawable.ic_s_disclosure),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
            )
        }
    }
}
