/*
 * Message the GoldenFeature1Msg handler answers with unchanged state and NavEffect.Back.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

internal object Back : GoldenFeature1Msg()
