/*
 * Actions the rich content screen sends to its view model: close the screen, or hand over the
 * screen arguments that carry the content.
 */
package ru.renlero.seller.products.editCreate.media.presentation.richContent

import app.screens.RichContentScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class RichContentAction {
    object Close : RichContentAction()
    data class OnArgsTaken(val args: ScreenArgs<RichContentScreen>): RichContentAction()
}
