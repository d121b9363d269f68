/*
 * Sealed base type for actions passed to GoldenFeatureViewModel.handleAction.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation

sealed class GoldenFeatureAction
