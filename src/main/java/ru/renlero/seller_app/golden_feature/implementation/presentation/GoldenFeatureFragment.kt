/*
 * Compose fragment for the golden screen. It gets GoldenFeatureViewModel through injectViewModel
 * with GoldenFeatureComponentKey, collects the view model's state flow, and shows a fixed greeting
 * and the current title in a top-aligned column. getViewModel returns that same instance to the
 * ComposeFragment base class.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.layout.attr.GoldenFeatureComponentKey
import injection.injectViewModel
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel

class GoldenFeatureFragment :
    ComposeFragment<GoldenState, GoldenFeatureAction>() {

    private val viewModel: GoldenFeatureViewModel by injectViewModel(GoldenFeatureComponentKey)

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the column every time stateFlow emits a new GoldenState.
        val state by viewModel.stateFlow.collectAsState()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = "Hello golden feature!")
            Text(text = "Current title is '${state.title}'")
        }
    }

    override fun getViewModel(): FlowViewModel<GoldenState, GoldenFeatureAction, GoldenFeatureSideEffect> = viewModel
}
