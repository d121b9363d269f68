/*
 * Holds two fixed composable lambdas that draw the payment type dialog screen with its default
 * state and an action handler that ignores every action.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO

internal object ComposableSingletons {
    object PaymentTypeDialogScreenKt {
        val lambda1: @Composable () -> Unit = {
            PaymentTypeDialogScreen(
                state = PaymentTypeDialogDefaults.DEFAULT,
                onAction = {}
            )
        }

        /**
         * Same screen, but its items are cut to the first declared payment method value, or to an
         * empty list if there is none.
         */
        val lambda2: @Composable () -> Unit = {
            val list = PaymentMethodTypeVO.values().toList().take(1)
            PaymentTypeDialogScreen(
                state = PaymentTypeDialogDefaults.DEFAULT.copy(
                    items = list
                ),
                onAction = {}
            )
        }
    }
}
