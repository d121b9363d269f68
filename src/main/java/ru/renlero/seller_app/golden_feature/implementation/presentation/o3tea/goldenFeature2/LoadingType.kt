/*
 * Kinds of page load: full, pagination, pagination reload, pull-to-refresh.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

enum class LoadingType { FULL, PAGINATION, PAGINATION_RELOAD, P2R }
