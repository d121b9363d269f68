package ru.renlero.seller.common.calendar

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import appmodule.AppModule
import com.google.android.play.core.appupdate.d_2
import coremodule.CoreModule
import delivery.DateRange
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import postings.component.PostingsComponentImpl
import ru.renlero.seller.common.calendar.presentation.CalendarPickerAction
import ru.renlero.seller.common.calendar.presentation.CalendarPickerComponent
import ru.renlero.seller.common.calendar.presentation.CalendarPickerViewModel
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickAction
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import screens.CalendarPickerDialogScreen
import stubs.server.AndroidKeyStoreStandIn
import toggles.FeatureToggles

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CalendarPickerTest {

    /**
     * POST-3, the calendar half: the period dialog's last row opens the calendar with its options (from May
     * 2018 to two months ahead), the calendar lays out its months, two taps (the end before the start) give
     * an ordered range, and its confirmation, handed back as the navigator does, becomes the list's custom period.
     */
    @Test
    fun customPeriodPickedInTheCalendar() {
        AndroidKeyStoreStandIn.install()
        val root = AppComponent2(FeatureToggles(), d_2, AppModule(), CoreModule(), ApplicationProvider.getApplicationContext<Application>())
        val commands = mutableListOf<NavigationCommand>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { root.screenRouter().commandFlow.collect { commands += it } }
        val periods = PostingsComponentImpl(root).viewModels().getValue(PostingPeriodPickViewModel::class.java).get() as PostingPeriodPickViewModel
        periods.markScreenReady()
        periods.onAction(PostingPeriodPickAction.OnItemClicked(periods.currentState().items.lastIndex))
        assertEquals(CalendarPickerDialogScreen, commands.filterIsInstance<NavigationCommand.ToScreen>().last().screenBundle.screen)

        val calendar = CalendarPickerComponent(root, root.calendarPickerStorageProvider.get()).viewModelProviders()
            .getValue(CalendarPickerViewModel::class.java).get() as CalendarPickerViewModel
        calendar.markScreenReady()
        val today = LocalDate.now()
        val months = calendar.currentState().monthList
        assertEquals(ChronoUnit.MONTHS.between(YearMonth.of(2018, 5), YearMonth.from(today.plusMonths(2))) + 1, months.size.toLong())
        val current = months[calendar.currentState().scrollToMonthIndex]
        assertEquals(listOf(today.year, today.monthValue, today.dayOfMonth, today.lengthOfMonth(), today.withDayOfMonth(1).dayOfWeek.value - 1),
            listOf(current.year, current.month, current.todayDay, current.daysInMonth, current.firstDayOffset))
        assertEquals(listOf(3, 29, -1), months.single { it.year == 2024 && it.month == 2 }.let { listOf(it.firstDayOffset, it.daysInMonth, it.todayDay) })

        calendar.onAction(CalendarPickerAction.DaySelection(2024, 3, 20))
        await { calendar.currentState().selectionStart == LocalDate.of(2024, 3, 20) }
        calendar.onAction(CalendarPickerAction.DaySelection(2024, 2, 10))
        await { calendar.currentState().selectionStart == LocalDate.of(2024, 2, 10) }
        assertEquals(LocalDate.of(2024, 3, 20), calendar.currentState().selectionEnd)
        fun marks(month: Int) = calendar.currentState().monthList.single { it.year == 2024 && it.month == month }
            .let { listOf(it.selectionStartDay, it.selectionEndDay, if (it.hasSelectedDay) 1 else 0) }
        assertEquals(listOf(listOf(-1, -1, 0), listOf(10, -1, 1), listOf(-1, 20, 1)), listOf(marks(1), marks(2), marks(3)))

        calendar.onAction(CalendarPickerAction.CalendarPickerConfirm)
        val result = commands.filterIsInstance<NavigationCommand.SendResult<*>>().last()
        commands.filterIsInstance<NavigationCommand.AddResultListener>().single { it.key == result.key }.action(result.result)
        val period = root.postingsCommonDataSource.sortMode as DateRange.Custom
        assertEquals(listOf(LocalDate.of(2024, 2, 10), LocalDate.of(2024, 3, 20)), listOf(period.startDate, period.endDate))
        collector.cancel()
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
