/*
 * Draws BadgesWidget with three fixed badges, each colored by converting a hex string through
 * toComposeColor.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.runtime.Composable
import colorutils.toComposeColor
import promomodels.Badge

/**
 * Stored as a composable lambda value, so it only draws when invoked inside composition.
 */
val BadgesWidgetPreview: @Composable () -> Unit = {
    BadgesWidget(
        badges = listOf(
            Badge(
                color = "#f91155".toComposeColor(),
                text = "От суммы"
            ), Badge(
                color = "#99bdff".toComposeColor(),
                text = "Прогрессивная"
            ), Badge(
                color = "#7DE9A1".toComposeColor(),
                text = "Товар в подарок"
            )
        )
    )
}
