/*
 * Message carrying the clicked string that the reducer removes from items.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

internal data class ItemClick(
    val item: String
) : GoldenFeature1Msg()
