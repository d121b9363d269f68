/*
 * Lays out the full promo info screen as a top-aligned column on the secondary background, with a
 * navigation bar carrying the promo detail title and then the promo content. Both parts only turn
 * user events into PromoDetailFullInfoAction values and pass them to onAction, and the screen
 * itself holds no state.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import resources.StringResources
import ru.renlero.seller.promos.detail.fullInfo.presentation.widgets.PromoFullInfo
import ru.renlero.seller.promos.detail.master.presentation.model.PromoDetailInfoVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithOptionalIcon


@Composable
fun PromoDetailFullInfoScreen(
    info: PromoDetailInfoVO,
    onAction: (PromoDetailFullInfoAction) -> Unit,
) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize().background(OzonTheme.colors.backgroundSecondary),
    ) {
        // A back press is reported as OnBackClick rather than handled here.
        NavigationBarWithOptionalIcon(
            title = StringResources.getString(R.string.promos_detail_title),
            onBackPressed = { onAction(PromoDetailFullInfoAction.OnBackClick) },
        )
        // Each terms click forwards its list of strings unchanged inside OnTermsItemClick.
        PromoFullInfo(
            info = info,
            onTermsClicked = { data -> onAction(PromoDetailFullInfoAction.OnTermsItemClick(data)) }
        )
    }
}
