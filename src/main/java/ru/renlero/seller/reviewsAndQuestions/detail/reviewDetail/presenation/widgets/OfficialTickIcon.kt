package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The tick drawn after an official author's name in a review comment; it fills the inline
 * placeholder the comment header reserves for it.
 */
@Composable
fun OfficialTickIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_confirmed),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        tint = OzonTheme.colors.ozAccentPrimary,
    )
}
