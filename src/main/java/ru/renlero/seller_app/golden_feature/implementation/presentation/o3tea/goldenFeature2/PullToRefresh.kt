package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

/**
 * P2R = Pull to Refresh
 */

internal object PullToRefresh : GoldenFeature2Msg
