/*
 * Carries a fetched page back from the effect handler to the reducer.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import app.pagination.GoldenPaginationPage

internal data class PageLoaded(
    val result: GoldenPaginationPage,
) : GoldenFeature2Msg
