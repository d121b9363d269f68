/*
 * Wraps a FullscreenLoader with default arguments in a composable lambda.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable

internal val fullscreenLoaderLambda: @Composable () -> Unit = {
    FullscreenLoader()
}
