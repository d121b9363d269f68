/*
 * Message retrying the current page with the PAGINATION_RELOAD loading type.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

internal object Reload : GoldenFeature2Msg
