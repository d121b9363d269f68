/*
 * Renders a fixed-height footer with one full-width button that reports the user's confirmation
 * upward as AlnoNorCategoryAction.ConfirmSelection. The caller decides whether the button is
 * enabled and what confirming does.
 */
package ru.renlero.seller.evdaLia.categories.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoryAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
internal fun AlnoNorCategoriesBottomBar(
    enabled: Boolean,
    onAction: (AlnoNorCategoryAction) -> Unit
) {
    // The Box is fixed at 56 dp and painted with the secondary background, so the footer keeps its
    // height while the button sits centered inside it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(OzonTheme.colors.backgroundSecondary)
    ) {
        // ConfirmSelection is sent without arguments, so whoever handles onAction must take the
        // chosen selection from its own state.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            isEnabled = enabled,
            text = stringResource(R.string.adv_campaigns_company_creation_1_category_button),
            onClick = { onAction(AlnoNorCategoryAction.ConfirmSelection) }
        )
    }
}
