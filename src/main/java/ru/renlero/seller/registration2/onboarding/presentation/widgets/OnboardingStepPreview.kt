/*
 * Compose preview that stacks two OnboardingStep cards with the same status and texts, one
 * collapsed and one opened, separated by a 12 spacer, so both states can be compared side by side.
 */
package ru.renlero.seller.registration2.onboarding.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO
import ru.renlero.uikit.widgets.columnSpacerHeight

@Preview
@Composable
fun OnboardingStepPreview() {
    // Changing this one value previews another status on both cards.
    val status = OnboardingStepStatusVO.ERROR

    Column {
        // secondaryAction is an empty lambda, so clicks in the preview do nothing.
        OnboardingStep(
            status = status,
            title = "Не готовы заключить с вами договор",
            description = "Мы проверим информацию и заключим c вами договор. После этого вы сможете начать продавать.",
            opened = false,
            primaryText = "Добавить",
            secondaryText = "О добавлении товаров",
            secondaryAction = {}
        )
        columnSpacerHeight(12)
        OnboardingStep(
            status = status,
            title = "Заполните реквизиты",
            description = "Мы проверим информацию и заключим c вами договор. После этого вы сможете начать продавать.",
            opened = true,
            primaryText = "Добавить",
            secondaryText = "О добавлении товаров",
            secondaryAction = {}
        )
    }
}
