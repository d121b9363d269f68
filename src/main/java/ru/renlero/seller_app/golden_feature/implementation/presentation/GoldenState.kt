/*
 * Immutable UI state for the golden screen, holding the title the fragment displays.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation

data class GoldenState(
    val title: String = "",
)
