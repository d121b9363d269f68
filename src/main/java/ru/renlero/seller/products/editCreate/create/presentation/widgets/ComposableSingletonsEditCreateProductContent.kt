package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.widget.common.Progress

/**
 * Progress indicator shown inside AnimatedVisibility.
 */
internal val `contentLambda`: @Composable AnimatedVisibilityScope.() -> Unit = {
  Progress()
}
