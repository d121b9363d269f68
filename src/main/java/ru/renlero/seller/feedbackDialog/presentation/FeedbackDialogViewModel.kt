package ru.renlero.seller.feedbackDialog.presentation

import app.messenger.screens.TopicPicker
import navigation.ScreenBuilder
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * The menu's feedback sheet (it holds no state): support opens the support request's topic picker in
 * the sheet's place, an idea closes the sheet and goes to the marketplace by e-mail.
 */
class FeedbackDialogViewModel(
    private val router: ScreenRouter,
    private val appRouter: ExternalRouter,
) : FlowViewModel<Unit, FeedbackDialogAction>(Unit) {

    override val screenName: String get() = "feedback_dialog"

    override fun onAction(action: FeedbackDialogAction) {
        when (action) {
            FeedbackDialogAction.Close -> router.close()
            FeedbackDialogAction.Support -> router.navigateTo(ScreenBuilder(TopicPicker).removeSelf().show())
            FeedbackDialogAction.Idea -> {
                router.close()
                appRouter.contactMarketplace()
            }
        }
    }
}
