/*
 * Turns rich content actions into a router close or a state update, starting from an empty state.
 */
package ru.renlero.seller.products.editCreate.media.presentation.richContent

import app.screens.RichContentScreen
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class RichContentViewModel(
    private val screenRouter: ScreenRouter
) : FlowViewModel<RichContentState, RichContentAction>(RichContentState()) {

    companion object {
        private const val dialogTag = "product_detail_rich_content_dialog"
    }

    /**
     * The dialog tag also serves as the screen name that the base view model requires.
     */
    override val screenName: String = dialogTag

    override fun handleAction(action: RichContentAction) {
        when (action) {
            is RichContentAction.Close -> screenRouter.close()
            is RichContentAction.OnArgsTaken -> {
                // A missing or null argument leaves content null, and a non-string value throws on
                // this cast.
                val content = action.args.getArg(RichContentScreen.richContentArgument) as String?
                setViewState(viewState.copy(content = content))
            }
        }
    }


}
