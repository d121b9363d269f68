/*
 * Holds a composable lambda that places a single LearningWidget in a top-start aligned Column,
 * passing the widget an empty trailing lambda.
 */
package ru.renlero.seller.dashboard.core.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal val composableLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Whatever LearningWidget runs through this trailing lambda has no effect here.
        LearningWidget {
        }
    }
}
