/*
 * Gives the preview an entry point that takes a Composer and change flags, but it passes on only
 * the Composer and composes the same stored body with fixed theme arguments.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.widgets

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import ru.renlero.uikit.theme.OzonTheme

/**
 * Shows the AlnoNorSwitch preview body from ComposableSingletons inside OzonTheme.
 */
private class AlnoNorSwitchPreviewContent : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {
    override fun invoke(composer: Composer, changed: Int) {
        OzonTheme(false, `ComposableSingletons$AlnoNorSwitchKt`.`lambda-2`, composer, 48, 1)
    }
}
