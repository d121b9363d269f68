/*
 * User actions the third step screen sends to CreateAlnoNorThirdStepViewModel.handleAction, which
 * has a branch for each of the five objects.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation

sealed class ThirdStepAction {
    object BackAction : ThirdStepAction()
    object SelectBrandsAction : ThirdStepAction()
    object CreateCampaignAction : ThirdStepAction()
    object PromotionHintAction : ThirdStepAction()
    object DismissSnackbarAction : ThirdStepAction()
}
