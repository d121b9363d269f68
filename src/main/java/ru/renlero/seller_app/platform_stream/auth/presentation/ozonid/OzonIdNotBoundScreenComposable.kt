package ru.renlero.seller_app.platform_stream.auth.presentation.ozonid

import androidx.compose.runtime.Composable

// Screen content with a no-op action handler.
private val composableLambda: @Composable () -> Unit = { OzonIdNotBoundScreen({}) }
