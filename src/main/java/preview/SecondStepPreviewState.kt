package preview

import androidx.compose.ui.text.input.TextFieldValue
import dalreDex.DailyBudgetState
import dalreDex.LaunchDateState
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewState

/** The second creation step's preview state: its content with an entered daily budget. */
val secondStepPreviewState = CreateAlnoNorSecondStepViewState(
    screenState = CreateAlnoNorSecondStepViewState.ScreenState.CONTENT,
    dailyBudgetState = DailyBudgetState(amountText = TextFieldValue("1000")),
    launchDateState = LaunchDateState(),
)
