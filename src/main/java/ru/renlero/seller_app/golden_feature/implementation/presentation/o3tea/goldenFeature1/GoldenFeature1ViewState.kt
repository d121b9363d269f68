/*
 * Immutable state the GoldenFeature1 reducer rewrites through copy, defaulting to idle and empty.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

internal data class GoldenFeature1ViewState(
    val isLoading: Boolean = false,
    val items: List<String> = emptyList(),
    val counter: Int = 0
)
