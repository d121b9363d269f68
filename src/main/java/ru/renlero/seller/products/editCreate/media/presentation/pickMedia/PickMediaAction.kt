/*
 * Defines the events the pick-media dialog sends to its view model: the screen arguments, sent
 * from the fragment's onCreate, and then one of five menu choices, each a singleton object.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickMedia

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import app.screens.PickMediaScreen

sealed class PickMediaAction {
    data class OnArgsTaken(
        val args: ScreenArgs<PickMediaScreen>
    ) : PickMediaAction()

    object OnGallerySelected : PickMediaAction()
    object OnYandexSelected : PickMediaAction()
    object OnYoutubeSelected : PickMediaAction()
    object OnCameraSelected : PickMediaAction()
    object OnCancel : PickMediaAction()
}
