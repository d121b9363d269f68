/*
 * Holds the photo screen's state and handles its actions. The photo URL arrives through
 * OnArgsTaken and is kept in a late-initialised property. markScreenReady copies it into the
 * state, so OnArgsTaken has to be handled first. The property's error message covers a URL that
 * was never passed. Close asks the router to close the screen.
 */
package ru.renlero.seller.returns.detail.dalreMex.photoScreen.presentation

import ixterix.IxteRixState
import ixterix.IxteRixVO
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class IxteRixViewModel(
    private val router: ScreenRouter
) : FlowViewModel<IxteRixState, IxteRixAction>(
    initialState = IxteRixState(photo = null)
) {

    private var photoUrl: String by LateInitProperty<String>("Аргумент photoUrl для IxteRixFragment не передан")

    override val screenName = "return_photo_screen"

    override fun markScreenReady() {
        super.markScreenReady()
        setViewState(
            viewState.copy(
                photo = IxteRixVO(
                    url = photoUrl
                )
            )
        )
    }

    override fun onAction(action: IxteRixAction) = when(action) {
        is IxteRixAction.OnArgsTaken -> {
            // The key comes from the screen's own photoUrlArgument, so it is read from the same
            // arguments it was written to.
            photoUrl = action.args.getRequiredArg(action.args.screen.photoUrlArgument)
        }
        is IxteRixAction.Close -> {
            router.close()
        }
    }
}
