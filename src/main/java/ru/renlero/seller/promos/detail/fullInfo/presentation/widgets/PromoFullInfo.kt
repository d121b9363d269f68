/*
 * Lays out the full promo details as one vertically scrolling column, from top to bottom: title,
 * badges, an optional disclaimer, the promo period and optional terms. Every value is read from a
 * single PromoDetailInfoVO. The only output is onTermsClicked, which receives the list the terms
 * widget reports.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.promos.common.presentation.widgets.BadgesWidget
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.promos.PromoTimeWidget
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PromoFullInfo(
    info: PromoDetailInfoVO,
    onTermsClicked: (List<String>) -> Unit
) {
    // The scroll state is remembered, so the scroll position survives recomposition, and
    // fillMaxSize lets the column take all the space it is given.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .hitchVerticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title has no bottom padding and the badges have no top padding, so the two sit
        // directly together; the 16dp bottom padding on the badges separates them from what
        // follows.
        Text(
            text = info.title,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = OzonTheme.typography.headM
        )

        BadgesWidget(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            badges = info.labels
        )

        // A blank description is not shown
        info.description?.takeIf { !it.isBlank() }?.let {
            // A null description also skips the disclaimer, through the safe call.
            PromoDisclaimer(text = it)
        }

        // The period is always shown, with 16dp padding on every side, and stretched to the full
        // width.
        PromoTimeWidget(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 16.dp)
                .fillMaxWidth(),
            painter = painterResource(R.drawable.ic_m_schedule),
            title = stringResource(id = R.string.promos_period_title),
            text = info.promoPeriod.asString()
        )

        // With no highlights the terms block is left out entirely rather than drawn empty.
        if (info.highlights.isNotEmpty()) {
            // The lambda passes the widget's list straight through to onTermsClicked, unchanged.
            PromoTermsWidget(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                content = info.highlights,
                onAction = { list -> onTermsClicked(list) }
            )
        }
    }
}


