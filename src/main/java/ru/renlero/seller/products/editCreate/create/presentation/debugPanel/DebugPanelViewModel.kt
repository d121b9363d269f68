/*
 * Turns debug panel actions into messages on the shared edit/create event bus, so the category,
 * info, media and attributes screens fill or reset themselves. The fill actions only send preset
 * data. Reset also clears the shared view state holder directly. Every launched coroutine carries
 * the same error handler, which logs failures instead of letting them escape.
 */
package ru.renlero.seller.products.editCreate.create.presentation.debugPanel

import app.preview.data.PrintedEditionsPreview
import app.preview.data.ProductInfoPreview
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewStateHolder
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class DebugPanelViewModel(
    private val eventBus: EditCreateEventBus,
    private val viewStateHolder: EditCreateProductViewStateHolder,
) : FlowViewModel<DebugPanelViewState, DebugPanelAction>(DebugPanelViewState()) {

    /**
     * The screen name is left empty.
     */
    override val screenName: String = ""

    /**
     * One handler instance is shared by every coroutine this view model starts.
     */
    private val errorHandler = ErrorHandler()

    /**
     * The string key passed to emit picks which screen's channel receives the value.
     */
    override fun handleAction(action: DebugPanelAction) {
        when (action) {
            is DebugPanelAction.FillAllAction -> {
                // The category and info emits run in two separate coroutines, so no order between
                // them is fixed.
                launchIoCoroutineWithContext(errorHandler) {
                    eventBus.emit(
                        key = "category_channel",
                        value = CategoryAction.SetDebugData(PrintedEditionsPreview.printedEditionsPreset)
                    )
                }
                launchIoCoroutineWithContext(errorHandler) {
                    eventBus.emit(
                        key = "info_channel",
                        value = InfoAction.SetDebugState(ProductInfoPreview.infoPreset)
                    )
                }
            }
            is DebugPanelAction.FillCategoryAction -> {
                launchIoCoroutineWithContext(errorHandler) {
                    eventBus.emit(
                        key = "category_channel",
                        value = CategoryAction.SetDebugData(PrintedEditionsPreview.printedEditionsPreset)
                    )
                }
            }
            is DebugPanelAction.FillInfoAction -> {
                launchIoCoroutineWithContext(errorHandler) {
                    eventBus.emit(
                        key = "info_channel",
                        value = InfoAction.SetDebugState(ProductInfoPreview.infoPreset)
                    )
                }
            }
            is DebugPanelAction.ResetAction -> {
                // The holder is reset synchronously, before any of the bus messages below are
                // sent.
                viewStateHolder.reset()
                // These four emits run one after another in one coroutine. If one throws, the
                // later ones are skipped and the exception goes to errorHandler.
                launchIoCoroutineWithContext(errorHandler) {
                    eventBus.emit(key = "category_channel", value = CategoryAction.Dismiss)
                    eventBus.emit(key = "info_channel", value = InfoAction.Cancel)
                    eventBus.emit(key = "media_channel", value = MediaAction.ResetMediaEvent)
                    eventBus.emit(key = "attrs_channel", value = AttrsAction.OnDismissErrors)
                }
            }
        }
    }

    /**
     * Uses the CoroutineExceptionHandler key, so installing it in a coroutine context replaces any
     * other exception handler there.
     */
    private class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException("", exception)
        }
    }
}
