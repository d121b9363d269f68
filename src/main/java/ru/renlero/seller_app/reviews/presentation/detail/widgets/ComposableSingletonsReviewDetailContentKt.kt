/*
 * Provides composables for the review detail content: a share icon tinted with the icon color from
 * LocalSemanticColors, and two lazy-list items that each add a 12.dp spacer.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors

val shareIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_m_share_universal),
        contentDescription = null,
        tint = LocalSemanticColors.current.iconColor()
    )
}

val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(12.dp))
}

/**
 * This has the same 12.dp size as spacerItemLambda but is a separate value, so either gap can
 * change on its own.
 */
val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(12.dp))
}
