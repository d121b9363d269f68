/*
 * Holds the single EditCreateProductViewState of the product edit/create flow in a
 * MutableStateFlow and exposes it read-only as viewStateFlow. The holder also implements the info,
 * attrs, media and category view interfaces by reading one slice of that state and writing back a
 * copy with the slice replaced. Every change assigns a whole new state through viewState, so
 * collectors of viewStateFlow see each update. The holder also decides whether a popup applies to
 * the current mode and moves the flow through its steps in the order category, info, attrs, media.
 */
package ru.renlero.seller.products.editCreate.create.presentation

import app.editcreate.AttrsView
import app.editcreate.CategoryView
import app.editcreate.InfoView
import app.editcreate.MediaView
import androidx.compose.runtime.mutableStateListOf
import flag.FlagPair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.productcreate.CreateScreen
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsViewState
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.core.property_delegates.ViewStateFlowDelegate

class EditCreateProductViewStateHolder(
    private val featureFlagsHelper: FlagPair,
) : InfoView,
    AttrsView,
    MediaView,
    CategoryView {

    private val initialViewState = lazy {
        EditCreateProductViewState(
            isDebugPanelEnabled = featureFlagsHelper.isPrimary(),
        )
    }

    /**
     * The lazy value is first read here during construction, so the flow and the delegate below
     * are seeded with the same initial instance.
     */
    private val stateFlowImpl = MutableStateFlow(initialViewState.value)
    /**
     * Assignments go through ViewStateFlowDelegate, which is backed by stateFlowImpl, so the
     * getters and setters below all work on that one flow.
     */
    var viewState: EditCreateProductViewState by ViewStateFlowDelegate(stateFlowImpl, initialViewState.value)

    val viewStateFlow: StateFlow<EditCreateProductViewState> = stateFlowImpl.asStateFlow()

    /**
     * This builds the default state directly, with the debug panel flag read again from the helper.
     */
    fun reset() {
        viewState = EditCreateProductViewState(
            isDebugPanelEnabled = featureFlagsHelper.isPrimary(),
        )
    }

    fun hideProgress() {
        viewState = viewState.copy(isFullScreenLoading = false)
    }

    fun showProgress() {
        viewState = viewState.copy(isFullScreenLoading = true)
    }

    override var attrsViewState: AttrsViewState
        get() = viewState.attrsState
        set(attrsState) {
            viewState = viewState.copy(attrsState = attrsState)
        }

    /**
     * A popup is shown only when its screen matches the mode: EDIT_ONLY needs a non-null
     * editScreen, CREATE_ONLY needs a null one, and ANY always passes. Showing a popup replaces
     * sideEffects with a new list holding just this popup, so any side effects that were pending
     * are dropped. When the check fails, the state is left untouched.
     */
    override fun showPopups(
        popups: EditCreatePopups,
    ) {
        when (popups.screen) {
            EditCreatePopups.PopupScreen.EDIT_ONLY -> viewState.editScreen != null
            EditCreatePopups.PopupScreen.CREATE_ONLY -> viewState.editScreen == null
            EditCreatePopups.PopupScreen.ANY -> true
        }.takeIf { show ->
            show
        }?.let {
            viewState = viewState.copy(
                sideEffects = mutableStateListOf(
                    popups,
                ),
            )
        }
    }

    override var infoState: InfoViewState
        get() = viewState.infoState
        set(infoState) {
            viewState = viewState.copy(infoState = infoState)
        }

    override var mediaState: MediaViewState
        get() = viewState.mediaState
        set(mediaState) {
            viewState = viewState.copy(mediaState = mediaState)
        }

    override var categoryState: CategoryViewState
        get() = viewState.categoryState
        set(categoryState) {
            viewState = viewState.copy(categoryState = categoryState)
        }

    /**
     * Popups are hosted by whichever step is current.
     */
    override val popupsHost: CreateScreen
        get() = viewState.currentScreen

    /**
     * Moves forward one step: category to info, info to attrs, attrs to media. On the media step
     * the when yields null, so nothing changes. The isCopy flag is carried into each new screen.
     */
    fun advanceMode() {
        when (viewState.currentScreen) {
            is CreateScreen.CategoryScreen -> CreateScreen.InfoScreen(
                isCopy = viewState.isCopy,
            )

            is CreateScreen.InfoScreen -> CreateScreen.AttrsScreen(
                isCopy = viewState.isCopy,
            )

            is CreateScreen.AttrsScreen -> CreateScreen.MediaScreen(
                isCopy = viewState.isCopy,
            )

            is CreateScreen.MediaScreen -> null
        }?.let { next ->
            viewState = viewState.copy(currentScreen = next)
        }
    }

    /**
     * Mirrors advanceMode backwards: media to attrs, attrs to info, info to category. On the
     * category step nothing changes, and the category screen takes no isCopy flag.
     */
    fun revertMode() {
        when (viewState.currentScreen) {
            is CreateScreen.CategoryScreen -> null
            is CreateScreen.InfoScreen -> CreateScreen.CategoryScreen
            is CreateScreen.AttrsScreen -> CreateScreen.InfoScreen(
                isCopy = viewState.isCopy,
            )

            is CreateScreen.MediaScreen -> CreateScreen.AttrsScreen(
                isCopy = viewState.isCopy,
            )
        }?.let { next ->
            viewState = viewState.copy(currentScreen = next)
        }
    }
}
