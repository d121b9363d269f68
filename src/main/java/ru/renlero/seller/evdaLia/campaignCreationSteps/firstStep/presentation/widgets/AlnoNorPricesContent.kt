/*
 * Holds the full argument list of one AlnoNorPrices call, including its modifier, content,
 * validation state, action callback and two flag words, so the call can be repeated later by
 * invoking this object with a Composer.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation
import kotlin.jvm.internal.Lambda
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepAction

/**
 * Re-runs AlnoNorPrices with the arguments and flags captured from the first call, not the
 * changed value passed to invoke.
 */
internal class AlnoNorPricesContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val modifier: Modifier,
    private val onValueChange: (CreateAlnoNorFirstStepAction) -> Unit,
    private val prices: FirstStepInfoContent,
    private val priceState: FirstStepValidation,
) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit is set on top of the captured changed flags, while the default flags go
        // through exactly as captured.
        AlnoNorPrices(modifier, prices, priceState, onValueChange, composer, changedFlags or 1, defaultFlags)
    }
}
