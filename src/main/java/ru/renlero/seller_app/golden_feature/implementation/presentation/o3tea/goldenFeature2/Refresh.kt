/*
 * Message requesting a full reload of the current page index.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

internal object Refresh : GoldenFeature2Msg
