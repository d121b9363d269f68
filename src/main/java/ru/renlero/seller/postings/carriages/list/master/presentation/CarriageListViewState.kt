/*
 * Holds the immutable state of the carriage list screen: the loaded items, the screen mode, the
 * refresh flag, the picked date, the method filter and an optional snackbar. The sort label and
 * the chosen method id are derived from these fields, so a copy with changed fields also yields
 * fresh derived values.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation

import delivery.PostingsFilterItem
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItem
import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingFilterFieldState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDate
import ui.sideeffect.SideEffectVO
import app.core.time.UiText
import java.time.LocalDate

data class CarriageListViewState(
    val content: List<CarriageItem> = emptyList(),
    val mode: Mode = Mode.Loading,
    val isRefreshing: Boolean = false,
    val selectedDate: LocalDate = LocalDate.now(),
    val filterState: PostingFilterFieldState = FilterStateFactory.create(allMethodsFilter),
    val snackbar: SideEffectVO? = null
) {

    /**
     * Computed once when the state is built, so a state built for today keeps the "today" label
     * even after midnight; other dates use the pattern "d MMMM", giving a day and month name such
     * as 5 March.
     */
    val sortLabel: UiText = if (selectedDate == LocalDate.now()) {
        UiText.ResourceText(R.string.postings_sort_pick_today)
    } else {
        UiText.PlainText(selectedDate.formatDate(formatPattern = "d MMMM"))
    }

    // Null when no filter or the "all methods" filter is selected
    val selectedMethod: String?
        get() = filterState.filterList.firstOrNull()?.id
            ?.takeIf { it != "methods_all" }

    object FilterStateFactory {
        /**
         * Wraps one item as the only entry of the filter list, which is the entry selectedMethod
         * reads.
         */
        fun create(filterItem: PostingsFilterItem): PostingFilterFieldState =
            PostingFilterFieldState(filterList = listOf(filterItem))
    }

    companion object {
        /**
         * Its id is the value selectedMethod treats as no filter, so the default filterState gives
         * a null selectedMethod.
         */
        val allMethodsFilter: PostingsFilterItem = PostingsFilterItem(
            label = UiText.ArgumentsText(R.string.postings_methods_all, emptyList()),
            selected = false,
            closable = false,
            id = "methods_all"
        )
    }

    enum class Mode {
        NoInternetError, Error, Loading, Content, Empty
    }
}
