/*
 * Minimal view model for the golden screen. It starts from a default GoldenState under key
 * "golden" and ignores every action.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation

import ru.renlero.seller_app.core.base.FlowViewModel

class GoldenFeatureViewModel :
    FlowViewModel<GoldenState, GoldenFeatureAction, GoldenFeatureSideEffect>(
        initialState = GoldenState()
    ) {

    override val key = "golden"

    override fun handleAction(action: GoldenFeatureAction) {}
}
