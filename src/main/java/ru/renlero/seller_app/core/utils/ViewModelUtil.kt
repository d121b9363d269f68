/*
 * Helpers for ViewModel code. Launchers start coroutines on viewModelScope with a chosen
 * dispatcher and exception handler. Date checks compare against the current clock in the system
 * default zone. Other helpers convert between epoch milliseconds and LocalDateTime.
 * logAndUnwrapException first maps connection, timeout, host, protocol and SSL failures to
 * NetworkException, then logs the result by kind and returns it. Each date helper reads now() on
 * every call, so its result can change across midnight.
 */
package ru.renlero.seller_app.core.utils

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import ru.renlero.seller_app.core.AppException
import ru.renlero.seller_app.core.network.ServerException

fun ViewModel.launchDefaultCoroutine(handler: CoroutineExceptionHandler, block: suspend CoroutineScope.() -> Unit) {
  viewModelScope.launch(handler + Dispatchers.Default) {
    block()
  }
}

fun ViewModel.launchIoCoroutine(
  handler: CoroutineExceptionHandler,
  dispatcher: CoroutineDispatcher = Dispatchers.IO,
  ctx: Job? = null,
  block: suspend (CoroutineScope.() -> Unit)
): Job {
  // Returns the Job so callers can cancel it. A given ctx joins the context and becomes the
  // coroutine's parent, so cancelling ctx also cancels this launch.
  return viewModelScope.launch(
    context = ctx?.let { dispatcher + handler + it } ?: dispatcher + handler,
    block = { block() }
  )
}

/**
 * This overload adds no exception handler and returns no Job.
 */
fun ViewModel.launchIoCoroutine(dispatcher: CoroutineDispatcher = Dispatchers.IO, block: suspend () -> Unit) {
  viewModelScope.launch(dispatcher) {
    block()
  }
}

fun epochDateTime(): LocalDateTime {
  // The epoch instant shown in local time; in a UTC+3 zone it is 1970-01-01T03:00.
  return Instant.ofEpochMilli(0).atZone(ZoneId.systemDefault()).toLocalDateTime()
}

fun LocalDateTime.countUnitsUntil(unit: ChronoUnit): Int {
  return if (this.isInFuture()) {
    // Counts whole units from now, truncated: a time 90 minutes ahead gives 1 for HOURS, and past
    // or present times give 0.
    unit.between(LocalDateTime.now(), this).toInt()
  } else {
    0
  }
}

fun LocalDate.formatDate(formatPattern: String): String {
  val format = DateTimeFormatter.ofPattern(formatPattern)
  return this.format(format)
}

fun LocalDateTime.isInFuture() = this.isAfter(LocalDateTime.now())

fun LocalDateTime.isOlderThanWeeks(weeks: Long): Boolean {
  val weeksAgo: LocalDate = LocalDate.now().minusWeeks(weeks)
  val date: LocalDate = this.toLocalDate()
  // Inclusive and by date only: with weeks = 2 on the 15th, any time on the 1st counts as older.
  return date.isBefore(weeksAgo) || date.isEqual(weeksAgo)
}

fun LocalDateTime.isOlderThanYear(): Boolean {
  val yearAgo: LocalDate = LocalDate.now().minusYears(1)
  val date: LocalDate = this.toLocalDate()
  return date.isBefore(yearAgo) || date.isEqual(yearAgo)
}

fun LocalDateTime.isTimeToday(): Boolean {
  val today: LocalDate = LocalDate.now()
  return today.isEqual(this.toLocalDate())
}

fun LocalDate.isTodayDate(): Boolean {
  val today: LocalDate = LocalDate.now()
  return today.isEqual(this)
}

fun LocalDateTime.isWithinNextWeek(): Boolean {
  val weekAfter: LocalDate = LocalDate.now().plusDays(7)
  val orderDate: LocalDate = this.toLocalDate()
  // Together with isNow this covers today through seven days ahead inclusive, by date only: on the
  // 10th, dates 10 to 17 pass and the 9th fails.
  val isWithinTheWeek = (orderDate >= LocalDate.now()) && (orderDate.isBefore(weekAfter))
  val isNow = orderDate.isEqual(weekAfter)
  return isWithinTheWeek || isNow
}

fun LocalDateTime.isYesterday(): Boolean {
  val yesterday: LocalDate = LocalDate.now().minusDays(1)
  return yesterday.isEqual(this.toLocalDate())
}

@SuppressLint("NewApi")
fun LocalDateTime.formatDateTime(formatPattern: String): String {
  val format = DateTimeFormatter.ofPattern(formatPattern)
  return this.format(format)
}

fun dateTimeFromMillis(millis: Long): LocalDateTime =
  Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDateTime()

fun LocalDateTime.toEpochMillis() =
  this.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()


/**
 * Формирует единообразный лог и возвращает исключение, оборачивая сетевые ошибки в NetworkException
 */
fun logAndUnwrapException(tag: String, throwable: Throwable): Throwable {
  val wrappedThrowable = throwable.toNetworkError()
  // Branches match top-down. Coroutine cancellation throws
  // java.util.concurrent.CancellationException, so cancelled jobs return without any log.
  when (wrappedThrowable) {
    is CancellationException -> {
      // Отмена не логируется
    }
    is NetworkException -> {
      Logger.e("$tag: Caught network exception:", wrappedThrowable)
    }
    is ServerException.Message -> {
      Logger.e("$tag: Caught server exception with message:", wrappedThrowable)
    }
    is ServerException.Unknown -> {
      Logger.e("$tag: Caught unknown server exception:", wrappedThrowable)
    }
    is AppException -> {
      // Expected app errors go to Android's info log rather than Logger.e.
      Log.i(tag, "Caught expected exception - $wrappedThrowable")
    }
    else -> {
      Logger.e("$tag: Caught unknown exception:", wrappedThrowable)
    }
  }
  // Callers get the wrapped error, so socket-level failures arrive as NetworkException.
  return wrappedThrowable
}
