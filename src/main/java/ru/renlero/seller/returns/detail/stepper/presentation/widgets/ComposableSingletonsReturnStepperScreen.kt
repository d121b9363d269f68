/*
 * Holds four composable lambdas that each render ReturnStepperScreen from the shared
 * StepperWidgetPreviewData.previewState with no-op callbacks, varying only the state: unchanged,
 * UnknownError or NetworkError mode, or withLoading().
 */
package ru.renlero.seller.returns.detail.stepper.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewState

internal object ComposableSingletonsReturnStepperScreenKt {
  val `lambda-1`: @Composable () -> Unit = {
    ReturnStepperScreen(StepperWidgetPreviewData.previewState, { }, { })
  }

  /**
   * copy replaces only mode, so every other field keeps the value it has in the unchanged preview
   * state.
   */
  val `lambda-2`: @Composable () -> Unit = {
    ReturnStepperScreen(StepperWidgetPreviewData.previewState.copy(mode =
        ReturnStepperViewState.ReturnStepperMode.UnknownError), { }, { })
  }

  val `lambda-3`: @Composable () -> Unit = {
    ReturnStepperScreen(StepperWidgetPreviewData.previewState.copy(mode =
        ReturnStepperViewState.ReturnStepperMode.NetworkError), { }, { })
  }

  val `lambda-4`: @Composable () -> Unit = {
    ReturnStepperScreen(StepperWidgetPreviewData.previewState.withLoading(), { }, { })
  }

}
