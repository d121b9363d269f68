/*
 * Opens PickFromYouTubeScreen from a bound MediaViewModel and passes the screen type name, a
 * result key and the count of free video slots as screen arguments.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.ScreenBuilder
import ru.renlero.seller.products.editCreate.media.presentation.model.PickFromYouTubeScreenType
import app.screens.PickFromYouTubeScreen

/** Adapted [MediaViewModel] function reference. */
internal class PickYouTubeClickFunction(model: Any?) :
    FunctionReferenceImpl(0, model, MediaViewModel::class.java, "pickYouTubeClick", "pickYouTubeClick()V", 0), Function0<Any?> {
    override fun invoke() {
        val model = this.receiver as MediaViewModel
        val screenRouter = model.screenRouter
        val pickFromYouTubeScreen = PickFromYouTubeScreen
        // EDIT_PRODUCT when productArgs is present, otherwise CREATE_PRODUCT; only the enum name
        // is passed on.
        val screenType = if (model.productArgs != null) PickFromYouTubeScreenType.EDIT_PRODUCT else PickFromYouTubeScreenType.CREATE_PRODUCT
        val screenTypeName = screenType.name
        val videoSlotsLeft = model.viewState.videoSlotsLeft
        val screenArgs = ScreenBuilder(pickFromYouTubeScreen).apply {
            put(PickFromYouTubeScreen.screenTypeNameArg, screenTypeName)
            put(PickFromYouTubeScreen.keyArg, "pick_youtube_done")
            // Read when clicked, so it reflects the slot count at that moment.
            put(PickFromYouTubeScreen.freeSlotsArg, videoSlotsLeft)
            // build() runs inside apply, so its return value is dropped and the builder itself is
            // passed to navigateTo.
            build()
        }
        screenRouter.navigateTo(screenArgs)
    }
}
