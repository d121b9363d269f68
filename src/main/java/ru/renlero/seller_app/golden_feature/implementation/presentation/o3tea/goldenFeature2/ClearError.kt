/*
 * Message that clears the refreshing flag and any pending side effect.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

internal object ClearError : GoldenFeature2Msg
