/*
 * Message that makes the reducer raise counter by one without effects.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

internal object Increment : GoldenFeature1Msg()
