/*
 * Lays out the promotion info sheet as one top-aligned column. The column holds a spacer and slide
 * indicator, then a header row with the title and a close button, then three paragraphs separated
 * by 16 dp gaps, then two full-width buttons. The composable holds no state. Each of its three
 * clickable elements passes a different PromotionInfoAction object to onAction, so the caller
 * decides what closing, help and web actually do.
 */
package ru.renlero.seller.evdaLia.promotionInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLIconText
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Экран с информацией о продвижении в трафарет
 */
@Composable
internal fun PromotionInfoScreen(onAction: (PromotionInfoAction) -> Unit) {
    // Padding is set on start, end and bottom only; the gap at the top comes from the 8 dp spacer
    // that follows.
    Column(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        columnSpacerHeight(8.dp)

        SlideIndicatorColumnScope()

        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f, true) gives the title all the width the fixed-size close button leaves,
            // so a long title wraps instead of pushing the button out of the row.
            Text(
                text = stringResource(R.string.adv_campaigns_company_creation_1_info_title),
                style = OzonTheme.typography.headM,
                modifier = Modifier.weight(1f, true),
            )

            // The 26 by 48 dp size keeps the button narrow, and the row's top alignment keeps it
            // level with the title's first line.
            IconButton(
                modifier = Modifier.size(26.dp, 48.dp),
                onClick = { onAction(PromotionInfoAction.CloseAction) },
            ) { closeIcon() }
        }

        Text(
            text = stringResource(R.string.adv_campaigns_company_creation_1_info_text_1),
            style = OzonTheme.typography.bodyL,
        )

        columnSpacerHeight(16.dp)

        Text(
            text = stringResource(R.string.adv_campaigns_company_creation_1_info_text_2),
            style = OzonTheme.typography.bodyL,
        )

        columnSpacerHeight(16.dp)

        // Only this third paragraph uses the bold body style, setting it apart from the two before
        // it.
        Text(
            text = stringResource(R.string.adv_campaigns_company_creation_1_info_text_3),
            style = OzonTheme.typography.bodyLBold,
        )

        columnSpacerHeight(16.dp)

        AppButtonLWithSubtitle(
            modifier = Modifier.fillMaxWidth(1f),
            text = stringResource(R.string.adv_campaigns_company_creation_1_info_detailed_button),
            onClick = { onAction(PromotionInfoAction.HelpAction) },
        )

        columnSpacerHeight(16.dp)

        // Unlike the help button above, this button takes explicit action-text and pale-primary
        // colors plus an open-new-window icon.
        AppButtonLIconText(
            modifier = Modifier.fillMaxWidth(1f),
            text = stringResource(R.string.adv_campaigns_company_creation_1_info_web_version_button),
            textColor = OzonTheme.colors.ozTextAction,
            backgroundColor = OzonTheme.colors.ozCtrlPrimaryPale,
            icon = R.drawable.ic_m_open_new_window,
            onClick = { onAction(PromotionInfoAction.WebAction) },
        )
    }
}
