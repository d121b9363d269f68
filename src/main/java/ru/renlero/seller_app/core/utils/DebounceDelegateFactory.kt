package ru.renlero.seller_app.core.utils

import kotlinx.coroutines.CoroutineScope
import ru.renlero.seller_app.common.util.timerDelegate

/**
 * Создаем стандартный debouncer
 */
fun createDebounceDelegate(scope: CoroutineScope) =
  timerDelegate(scope,
    delayMillis = 3E3.toLong())
