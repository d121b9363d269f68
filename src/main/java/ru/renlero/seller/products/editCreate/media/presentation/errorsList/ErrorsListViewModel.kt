/*
 * Holds the state for the media errors dialog. On OnArgumentsTaken it takes the error list out of
 * EditCreateErrorsRamCache exactly once and clears the cache. It then reads the isVideo flag from
 * the navigation arguments and publishes both as a new view state. The errorsTaken flag makes
 * later calls return early.
 */
package ru.renlero.seller.products.editCreate.media.presentation.errorsList

import cache.EditCreateErrorsRamCache
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import app.screens.ErrorsListScreen

internal class ErrorsListViewModel(
    private val editCreateErrorsRamCache: EditCreateErrorsRamCache
) : FlowViewModel<ErrorsListViewState, ErrorsListAction>(
    ErrorsListViewState()
) {

    override val screenName: String = "edit_media_errors_list"

    private var arguments: NavArgs<ErrorsListScreen> by LateInitProperty("Аргументы не переданы")

    /**
     * Set only after the state is published; if checkNotNull throws, this stays false.
     */
    private var errorsTaken = false

    override fun handleAction(action: ErrorsListAction) {
        when (action) {
            is ErrorsListAction.OnArgumentsTaken -> {
                // A repeat would otherwise read a cache that was already set to null and fail the
                // check below.
                if (errorsTaken) return
                arguments = action.arguments
                // The cache hands its errors over once and is cleared right after
                val errorsListInner =
                    editCreateErrorsRamCache.errors
                editCreateErrorsRamCache.errors = null
                // checkNotNull throws IllegalStateException when the cache held no errors, so the
                // state is never built from an empty source.
                checkNotNull(errorsListInner) {
                    "Аргументы не найдены в EditCreateErrorsRamCache"
                }
                val isVideo = arguments.getArg(arguments.screen.isVideoArg)
                setViewState(ErrorsListViewState(errorsListInner, isVideo))
                errorsTaken = true
            }
        }
    }

}
