/*
 * Runs the posting period picker. When the screen is ready, it gets the period list, turns each
 * period into a selectable row and listens for the calendar result. Tapping a row only moves the
 * selection flag in the view state. Confirming writes the chosen period to the shared in-memory
 * storage and emits a signal. The last row configures and opens the range calendar instead, and
 * its result is stored as a custom period and signalled at once.
 */
package ru.renlero.seller.postings.postings.list.period.presentation

import java.time.LocalDate
import calendar.CalendarOptions
import calendar.SelectionMode
import app.postings.tabs.GetDisplayedPeriodListUseCase
import app.postings.tabs.PostingTabsProvider
import app.core.time.UiText
import delivery.DateRange
import delivery.SelectionItem
import ru.renlero.seller.common.calendar.domain.CalendarSelectionSink
import ru.renlero.seller.common.calendar.domain.DateRangeFormatter
import ru.renlero.seller.common.calendar.presentation.model.CalendarSelection
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.list.master.domain.PeriodFilterResolver
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import screens.CalendarPickerDialogScreen

class PostingPeriodPickViewModel(
    private val getDateIntervalLabelUseCase: DateRangeFormatter,
    private val getDisplayedPeriodListUseCase: GetDisplayedPeriodListUseCase,
    private val getPeriodListUseCase: PostingTabsProvider,
    private val getSelectedPeriodUseCase: PeriodFilterResolver,
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val router: ScreenRouter,
    private val configureCalendarUseCase: CalendarSelectionSink
) : FlowViewModel<PostingPeriodPickViewState, PostingPeriodPickAction>(
    PostingPeriodPickViewState()
) {

    override val screenName: String = "posting_period_select"

    /**
     * Holds the periods in the same order as the state's rows, so a row index maps straight to its
     * period. It is filled in markScreenReady and stays empty before that, so a confirm that comes
     * earlier finds nothing.
     */
    private var periods = emptyList<DateRange>()

    override fun markScreenReady() {
        super.markScreenReady()
        // A custom current period passes its dates to getTabs. Any other period passes null for
        // both.
        val currentPeriod = getSelectedPeriodUseCase.getPeriod()
        val customPeriod = currentPeriod as? DateRange.Custom
        periods = getPeriodListUseCase.getTabs(
            startDate = customPeriod?.startDate,
            endDate = customPeriod?.endDate
        )

        val items = periods.mapIndexed { index, period ->
            val title = when (period) {
                DateRange.LastMonth -> UiText.ResourceText(
                    R.string.postings_sort_pick_all_time
                )

                DateRange.LastWeek -> UiText.ResourceText(
                    R.string.postings_sort_pick_two_weeks
                )

                DateRange.Today -> UiText.ResourceText(
                    R.string.postings_sort_pick_today
                )

                DateRange.Yesterday -> UiText.ResourceText(
                    R.string.postings_sort_pick_tomorrow
                )

                is DateRange.Custom -> UiText.ResourceText(
                    R.string.postings_sort_label
                )
            }
            // Only a row whose period equals the resolved current period starts selected. If none
            // matches, no row is selected and confirm writes nothing.
            val isSelected = period == currentPeriod
            // The last row gets a chevron, which marks it as the row that opens the calendar in
            // OnItemClicked.
            val isLast = index == periods.lastIndex
            // Only custom periods show a badge, which is their formatted label.
            val description =
                (period as? DateRange.Custom)?.customLabel ?: UiText.EMPTY
            SelectionItem(
                title = title,
                isSelected = isSelected,
                badgeTitle = description,
                isChevron = isLast
            )
        }
        setViewState(
            state.value.copy(
                items = items
            )
        )

        // Calendar results under this key go back through handleAction as OnCalendarSelected, the
        // same path a direct action takes.
        router.onResult("calendar_picker_interval_selection_result") { dates: CalendarSelection ->
            handleAction(
                PostingPeriodPickAction.OnCalendarSelected(dates)
            )
        }
    }

    override fun handleAction(action: PostingPeriodPickAction) {
        when (action) {
            PostingPeriodPickAction.OnConfirmClicked -> {
                // When no row is selected, indexOfFirst returns -1 and getOrNull(-1) returns null.
                // The storage then stays unchanged, but the signal below is still emitted.
                val selectedItem =
                    state.value.items.indexOfFirst { it.isSelected }
                val selectedPeriod = periods.getOrNull(selectedItem)
                selectedPeriod?.let { period ->
                    postingInMemoryStorage.sortMode = period
                }

                router.emitSignal("select_sort_key")
            }

            is PostingPeriodPickAction.OnCalendarSelected -> {
                // The label is built from the same start and end that become the period's dates,
                // so the badge text matches the stored range.
                val customPeriod = DateRange.Custom(
                    customLabel = getDateIntervalLabelUseCase.formatRange(
                        start = action.range.start,
                        end = action.range.end
                    ),
                    action.range.start,
                    action.range.end
                )
                // A calendar pick, unlike a row tap, is stored and signalled at once, with no
                // confirm step.
                postingInMemoryStorage.sortMode = customPeriod

                router.emitSignal("select_sort_key")
            }

            is PostingPeriodPickAction.OnItemClicked -> {
                val lastIndex = state.value.items.lastIndex
                // The last item opens the calendar to pick a custom period.
                if (action.selectedIndex == lastIndex) {
                    // The pre-selection comes from the stored sort mode, not from the highlighted
                    // row. A non-custom mode gives null bounds and no pre-selected range.
                    val sortModel = postingInMemoryStorage.sortMode

                    val customPeriod = sortModel as? DateRange.Custom

                    val fromDate = customPeriod?.startDate
                    val endDate = customPeriod?.endDate

                    // The selectable range ends two months after today, read from the system clock
                    // each time the calendar opens.
                    val newVal = LocalDate.now().plusMonths(2)

                    val calendarOptions = CalendarOptions(
                        rangeStart = LocalDate.of(2018, 5, 1),
                        rangeEnd = newVal,
                        selectionMode = SelectionMode.Range(
                            preSelectedStart = fromDate,
                            preSelectedEnd = endDate
                        ),
                        markDaysOutsideRangeInactive = false
                    )
                    configureCalendarUseCase.saveSelection(calendarOptions)

                    router.navigateTo(CalendarPickerDialogScreen.show())
                } else {
                    val newSelectedIndex = action.selectedIndex
                    val items = state.value.items.toMutableList()
                    // Only one row is selected at a time: the old row is cleared before the tapped
                    // row is set. For example, rows [A*, B, C] become [A, B*, C] after tapping
                    // index 1. Nothing is stored until confirm.
                    val currentSelectedIndex = items.indexOfFirst { it.isSelected }
                    if (currentSelectedIndex != -1) {
                        items[currentSelectedIndex] = items[currentSelectedIndex].copy(
                            isSelected = false
                        )
                    }

                    if (newSelectedIndex != -1) {
                        items[newSelectedIndex] = items[newSelectedIndex].copy(
                            isSelected = true
                        )
                    }

                    setViewState(
                        PostingPeriodPickViewState(
                            items = items
                        )
                    )
                }
            }
        }
    }
}
