package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

import io.sentry.ViewTextHelpers

import analytics.Analytics

import ru.renlero.seller.evdaLia.core.navigation.AlnoNorInfoScreen

// Work of the coroutine started by onCreateClicked: creates the campaign, reports the result and opens it
internal suspend fun CreateAlnoNorThirdStepViewModel.createCampaignAndNavigate() {
    // If this throws, nothing below runs: no result posted, cache kept, no navigation.
    val campaignId = createCampaignUseCase.execute()
    val name = viewState.thirdStepDataVO?.name
    ViewTextHelpers.logCampaignActionSuccess(Analytics.instance, "adv_campaign_create_result", campaignId)
    clearCachedCreateCampaignDataUseCase.clearState()
    // A missing name falls back to an empty string.
    screenRouter.navigateTo(AlnoNorInfoScreen.buildRoute(campaignId, name ?: "", true))
}
