/*
 * Builds the top navigation bar for a multi-step creation flow. It shows a fixed title, a subtitle
 * filled from currentStep and totalSteps, a back arrow that calls onBackClick, and a trailing info
 * button that calls onInfoClick.
 */
package ru.renlero.seller.evdaLia.presentation.screens.createCampaign.common

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithBackIcon

/**
 * With currentStep = 2 and the default totalSteps = 3, the step string receives 2 and 3 as its
 * format arguments. No bounds are checked, so out-of-range steps are passed through unchanged.
 */
@Composable
fun CreateAlnoNorNavBar(
    currentStep: Int,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    totalSteps: Int = 3
) = NavigationBarWithBackIcon(
    title = stringResource(R.string.adv_campaigns_company_creation_title),
    subtitle = stringResource(R.string.adv_campaigns_company_creation_step, currentStep, totalSteps),
    onArrowBackClick = onBackClick,
) {
    // The trailing slot holds a single 48 dp icon button tinted with the theme's primary text
    // color.
    IconButton(
        onClick = onInfoClick,
        modifier = Modifier.size(48.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_m_core_info),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimary
        )
    }
}
