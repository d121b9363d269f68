package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import io.sentry.g1_2

import results.ResultBus

import ru.renlero.seller.evdaLia.core.navigation.AlnoNorScreen

// Work of the coroutine started by onCreateClicked: creates the campaign, reports the result and opens it
internal suspend fun CreateAlnoNorThirdStepViewModel.createCampaignAndNavigate() {
    // If this throws, nothing below runs: no result posted, cache kept, no navigation.
    val campaignId = createCampaignUseCase.execute()
    val name = getViewState().thirdStepDataVO?.name
    g1_2.X(ResultBus, "adv_campaign_create_result", campaignId)
    clearCachedCreateCampaignDataUseCase.execute()
    // A missing name falls back to an empty string.
    screenRouter.navigateTo(AlnoNorScreen.create(campaignId, name ?: "", true))
}
