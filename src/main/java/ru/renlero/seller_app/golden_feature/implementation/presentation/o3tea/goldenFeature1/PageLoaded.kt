/*
 * Message wrapping a PaginationResponse; the GoldenFeature1 reducer clears isLoading and ignores
 * the response.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

import ru.renlero.seller_app.golden_feature.implementation.data.model.PaginationResponse

internal data class PageLoaded(
    val pageResponse: PaginationResponse
) : GoldenFeature1Msg()
