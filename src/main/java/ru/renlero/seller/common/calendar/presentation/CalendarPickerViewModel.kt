/*
 * Drives a calendar picker that shows a scrollable list of month blocks, tracks either a date
 * range or a single date as the user taps days, and hands the result back through the router.
 * Options come from the in-memory storage and must be present before construction. markScreenReady
 * builds the whole first state at once: weekday ruler, title, one block per month between the
 * option bounds, the preselected days and the month to scroll to. Each DaySelection first updates
 * selection and pendingSelectionStart synchronously, then recomputes every month's selection
 * bounds on a one-at-a-time IO dispatcher and publishes the new state. Confirm posts the start/end
 * pair or the single date under a fixed result key, while Dismiss closes the screen.
 */
package ru.renlero.seller.common.calendar.presentation

import analytics2.AnalyticsApi
import calendar.CalendarOptions
import calendar.SelectionMode
import calendarpicker.CalendarPickerInMemoryStorage
import calendarui.CalendarMonth
import calendarui.RulerData
import io.sentry.ViewTextHelpers
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import ru.renlero.seller.common.calendar.domain.CalendarDomainHelper
import ru.renlero.seller.common.calendar.domain.CalendarMonthUseCases
import ru.renlero.seller.common.calendar.domain.DefaultDateRangeFormatter
import ru.renlero.seller.common.calendar.domain.MakeCalendarMonthListUseCase
import ru.renlero.seller.common.calendar.presentation.model.CalendarSelection
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.formatDate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import app.core.time.UiText

/**
 * The use cases supply the month formatter and the per-month selection calculations, and the same
 * calculations run both when the screen becomes ready and on every tap.
 */
internal class CalendarPickerViewModel(
    private val router: ScreenRouter,
    private val makeCalendarMonthListUseCase: MakeCalendarMonthListUseCase,
    private val getDateIntervalLabelUseCase: DefaultDateRangeFormatter,
    private val getSingleSelectionDayLabelUseCase: CalendarDomainHelper,
    private val selectDaysOnMonthListUseCase: CalendarMonthUseCases,
    private val calendarPickerInMemoryStorage: CalendarPickerInMemoryStorage,
) : FlowViewModel<CalendarPickerViewState, CalendarPickerAction>(
    initialState = CalendarPickerViewState(),
) {

    /**
     * Reading the options throws IllegalStateException if the storage has none. Because screenName below
     * is set during construction, that failure happens when the view model is created.
     */
    private val calendarOptions: CalendarOptions by lazy {
        checkNotNull(calendarPickerInMemoryStorage.calendarOptions) { "Calendar options not configured" }
    }

    /**
     * The name falls back to a fixed default when the options carry none; it is the analytics
     * event name and also tags the error handler used for tap updates.
     */
    override val screenName: String = calendarOptions.screenName ?: "calendar_picker_dialog"

    /**
     * Tells which end the next tap fills; it is set in init and flipped after each tap in Range
     * mode.
     */
    private var selection: Selection

    /**
     * Holds the range start that a following END tap is ordered against. It is null in Single mode
     * and is overwritten with the new start after every tap.
     */
    private var pendingSelectionStart: LocalDate? =
        (calendarOptions.selectionMode as? SelectionMode.Range)?.preSelectedStart

    // One tap's update at a time, in tap order, so a start's update cannot land over the end's.
    private val selectionDispatcher = Dispatchers.IO.limitedParallelism(1)

    init {
        // In Range mode, a preselected start with no end means the user still owes an end, so the
        // first tap fills END; any other preset, or none, restarts at START.
        selection = when (val mode = calendarOptions.selectionMode) {
            is SelectionMode.Range -> {
                if (mode.preSelectedStart != null && mode.preSelectedEnd == null) {
                    Selection.END
                } else {
                    Selection.START
                }
            }

            is SelectionMode.Single -> {
                Selection.SINGLE
            }
        }
    }

    /**
     * Sends one event named after the screen, with the option's analytics params as a map, or null
     * when there are none.
     */
    override fun logScreen() {
        AnalyticsApi.DEFAULT.logEvent(
            screenName,
            calendarOptions.analyticsParams?.toMap<String?, Any?>(),
        )
    }

    /**
     * Calls super before building the state, then publishes ruler, title, months, selection and
     * scroll target in a single setViewState.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        val today = LocalDate.now()
        // Single mode uses the preselected date as both start and end, so a null date leaves both
        // null.
        val (initialStart, initialEnd) = when (val mode = calendarOptions.selectionMode) {
            is SelectionMode.Range -> mode.preSelectedStart to mode.preSelectedEnd
            is SelectionMode.Single -> mode.preSelectedDate.let { it to it }
        }
        // DayOfWeek.values() runs Monday to Sunday, which matches the Monday-based firstDayOffset
        // computed per month below.
        val rulerData = DayOfWeek.values().map { dayOfWeek ->
            UiText.PlainText(
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    .uppercase(),
            )
        }
        val title = when (calendarOptions.selectionMode) {
            is SelectionMode.Range -> UiText.ResourceText(R.string.calendar_header)
            is SelectionMode.Single -> UiText.ResourceText(R.string.calendar_header_single_selection)
        }
        val rangeStart = calendarOptions.rangeStart
        val rangeEnd = calendarOptions.rangeEnd
        val markInactiveRangeDays = calendarOptions.markDaysOutsideRangeInactive
        // The first entry is rangeStart itself, possibly mid-month; later entries are first days.
        // For example, bounds of the 15th of January and the 10th of March give January 15,
        // February 1 and March 1, and the loop stops at April 1. Bounds in the wrong order give an
        // empty list.
        val months = mutableListOf<LocalDate>()
        var currentMonth = rangeStart
        while (!currentMonth.isAfter(rangeEnd)) {
            months.add(currentMonth)
            currentMonth = currentMonth.with(TemporalAdjusters.firstDayOfNextMonth())
        }
        // The month name is formatted from a Date at midnight in the system zone, then capitalized
        // with the default locale.
        val allMonthList = months.map { month ->
            val monthName = makeCalendarMonthListUseCase.monthFormatter.format(
                Date.from(month.atStartOfDay(ZoneId.systemDefault()).toInstant()),
            )
            val label = UiText.PlainText(text = ViewTextHelpers.capitalized(monthName, Locale.getDefault()))
            // A month is current when today lies between its first and last day, and only that
            // block gets a todayDay other than -1.
            val isCurrentMonth = !(
                today.isBefore(month.with(TemporalAdjusters.firstDayOfMonth())) ||
                    today.isAfter(month.with(TemporalAdjusters.lastDayOfMonth()))
                )
            val todayDay = if (isCurrentMonth) today.dayOfMonth else -1
            // The day-of-month of the month's last day gives its length, for example 28 for a
            // non-leap February.
            val daysInMonth = month.with(TemporalAdjusters.lastDayOfMonth()).dayOfMonth
            // The initial selection bounds use the same use-case calls that handleAction repeats
            // after each tap, so the two paths stay consistent.
            val hasSelectedDay = makeCalendarMonthListUseCase.isAnyDaySelectedUseCase.isAnyDaySelected(
                initialStart,
                initialEnd,
                month = month,
            )
            val selectionStartDay = makeCalendarMonthListUseCase.monthSelectionAbsStartUseCase.getDayIndexInMonth(
                start = initialStart,
                month = month,
            )
            val selectionEndDay = makeCalendarMonthListUseCase.monthSelectionAbsEndUseCase.getDayIndexInMonth(
                initialEnd,
                month,
            )
            // Offset of the month's first day within a Monday-based week
            val firstDayOffset = month.with(TemporalAdjusters.firstDayOfMonth()).dayOfWeek.value - 1
            // Inactive-day bounds are set only when the option asks for them, and only in the
            // month that holds rangeStart or rangeEnd; every other month gets -1 for the missing
            // side.
            val (rangeStartDay, rangeEndDay) = if (markInactiveRangeDays) {
                (if (ViewTextHelpers.isSameMonth(rangeStart, month)) rangeStart.dayOfMonth else -1) to
                    (if (ViewTextHelpers.isSameMonth(rangeEnd, month)) rangeEnd.dayOfMonth else -1)
            } else {
                -1 to -1
            }
            CalendarMonth(
                label = label,
                month = month.monthValue,
                year = month.year,
                selectionStartDay = selectionStartDay,
                selectionEndDay = selectionEndDay,
                hasSelectedDay = hasSelectedDay,
                todayDay = todayDay,
                daysInMonth = daysInMonth,
                firstDayOffset = firstDayOffset,
                rangeStartDay = rangeStartDay,
                rangeEndDay = rangeEndDay,
            )
        }

        // This is -1 when today falls outside every listed month.
        val todayIndex = allMonthList.indexOfLast { (it.todayDay != -1) }
        // Scroll to the month of the preselected start, otherwise to the current month
        val selectedIndex = initialStart
            ?.let { start ->
                allMonthList.indexOfLast { (it.year == start.year && it.month == start.monthValue) }
            } ?: todayIndex
        // Builds the selection fields, month list and label on the current state, then adds ruler
        // and title.
        val newViewState = viewState.copyWithSelection(
            start = initialStart,
            end = initialEnd,
            monthList = allMonthList,
            selectionText = buildSelectionLabel(initialStart, initialEnd),
        ).copy(
            rulerData = RulerData(labels = rulerData),
            title = title,
        )
        // A preselected start whose month is not listed yields -1 from indexOfLast rather than
        // falling back to todayIndex. That value, like a -1 todayIndex, is raised to DEFAULT_INDEX
        // here.
        setViewState(
            newViewState.copy(
                scrollToMonthIndex = selectedIndex.coerceAtLeast(DEFAULT_INDEX),
            ),
        )
    }

    /**
     * Builds the label shown for the current selection; it is called once at start and again with
     * every tap's new bounds.
     */
    fun buildSelectionLabel(
        newStartDate: LocalDate?,
        newEndDate: LocalDate?,
    ): UiText =
        when (calendarOptions.selectionMode) {
            is SelectionMode.Range -> {
                getDateIntervalLabelUseCase.formatRange(
                    start = newStartDate,
                    end = newEndDate,
                )
            }

            is SelectionMode.Single -> {
                // In Single mode a missing date shows empty text; otherwise the date is formatted
                // with the day, full month name and year pattern.
                when (newStartDate) {
                    null -> UiText.EMPTY
                    else -> UiText.PlainText(newStartDate.formatDate("d MMMM yyyy"))
                }
            }
        }

    /**
     * Confirm and Dismiss act at once on the router. DaySelection changes the local selection
     * state right away and defers the view-state rebuild to the coroutine.
     */
    override fun handleAction(action: CalendarPickerAction) {
        when (action) {
            is CalendarPickerAction.CalendarPickerConfirm -> {
                when (calendarOptions.selectionMode) {
                    is SelectionMode.Range -> {
                        // If either end is missing, Confirm returns without sending a result, so
                        // the picker stays open with nothing posted.
                        val startDate = viewState.selectionStart ?: return
                        val endDate = viewState.selectionEnd ?: return
                        viewState.let {
                            router.setResult(
                                result = CalendarSelection(
                                    start = startDate,
                                    end = endDate,
                                ),
                                key = "calendar_picker_interval_selection_result",
                            )
                        }
                    }

                    is SelectionMode.Single -> {
                        // The single result is the start date alone, under its own key separate
                        // from the range result.
                        val startDate = viewState.selectionStart ?: return
                        router.setResult(
                            result = startDate,
                            key = "calendar_picker_single_selection_result",
                        )
                    }
                }
            }

            is CalendarPickerAction.DaySelection -> {
                // LocalDate.of throws DateTimeException if the action carries an impossible date.
                val newSelectedDate = LocalDate.of(
                    action.year,
                    action.month,
                    action.day,
                )

                val selectionStart: LocalDate?
                val selectionEnd: LocalDate?
                when (selection) {
                    // A START or SINGLE tap sets both ends to the tapped day, so a new range first
                    // shows as one day until the END tap widens it.
                    Selection.START, Selection.SINGLE -> {
                        selectionStart = newSelectedDate
                        selectionEnd = newSelectedDate
                    }

                    // The END tap orders the range against pendingSelectionStart. For example, a
                    // pending start on day 10 and a tap on day 5 of the same month give start 5
                    // and end 10.
                    Selection.END -> {
                        // Keep the interval ordered when the end is picked before the start
                        val currentStart = pendingSelectionStart
                        if (currentStart?.isAfter(newSelectedDate) == true) {
                            selectionStart = newSelectedDate
                            selectionEnd = currentStart
                        } else {
                            selectionStart = currentStart
                            selectionEnd = newSelectedDate
                        }
                    }
                }
                // The stored value is always the new start, including after a swap, so the next
                // END tap compares against the actual range start.
                pendingSelectionStart = selectionStart
                // Range mode alternates START and END on each tap; Single mode stays SINGLE.
                selection = when (selection) {
                    Selection.START -> Selection.END
                    Selection.END -> Selection.START
                    Selection.SINGLE -> Selection.SINGLE
                }

                // Because the block uses the local selectionStart and selectionEnd, later taps
                // cannot change this update's values. The single-slot dispatcher then applies
                // these updates in tap order, and any failure goes to the logging handler tagged
                // with the screen name.
                launchIoCoroutineWithContext(errorHandler = LoggingExceptionHandler(tag = screenName), dispatcher = selectionDispatcher) {
                    // The published state is this snapshot with the new bounds, the rebuilt month
                    // list and the new label.
                    val currentViewState = viewState
                    val updatedList: List<CalendarMonth> =
                        viewState.monthList.map { monthBlock ->
                            monthBlock.copy(
                                selectionStartDay = selectDaysOnMonthListUseCase.monthSelectionAbsStartUseCase.getDayIndexInMonth(
                                    start = selectionStart,
                                    month = LocalDate.of(
                                        monthBlock.year,
                                        monthBlock.month,
                                        1,
                                    ),
                                ),
                                selectionEndDay = selectDaysOnMonthListUseCase.monthSelectionAbsEndUseCase.getDayIndexInMonth(
                                    selectionEnd,
                                    LocalDate.of(
                                        monthBlock.year,
                                        monthBlock.month,
                                        1,
                                    ),
                                ),
                                hasSelectedDay = selectDaysOnMonthListUseCase.isAnyDaySelectedUseCase.isAnyDaySelected(
                                    selectionStart,
                                    selectionEnd,
                                    month = LocalDate.of(
                                        monthBlock.year,
                                        monthBlock.month,
                                        1,
                                    ),
                                ),
                            )
                        }
                    // Each month block was recomputed from its first day, so every block, not just
                    // the tapped month, clears or gains its selection bounds.
                    setViewState(
                        currentViewState.copyWithSelection(
                            start = selectionStart,
                            end = selectionEnd,
                            monthList = updatedList,
                            selectionText = buildSelectionLabel(selectionStart, selectionEnd),
                        ),
                    )
                }
            }

            is CalendarPickerAction.CalendarPickerDismiss -> {
                // Closes the picker without setting any result.
                router.close()
            }
        }
    }

    companion object {
        /**
         * This is the lowest scroll index published, so a -1 lookup scrolls to the first month.
         */
        const val DEFAULT_INDEX = 0
    }
}
