package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The share icon of the question card: in the accent colour when [enable]d, in the secondary text
 * colour otherwise.
 */
@Composable
internal fun shareIcon(enable: Boolean) {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_share),
        contentDescription = null,
        tint = if (enable) OzonTheme.colors.ozAccentPrimary else OzonTheme.colors.ozTextSecondary,
    )
}
