/*
 * Defines a composable that draws the third-step screen from its initial state and ignores every
 * action.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation

import androidx.compose.runtime.Composable

internal val screenLambda: @Composable () -> Unit = {
    RequisitesThirdStepScreen(RequisitesThirdStepInitialState.initialState, {

                                            }
    )
}
