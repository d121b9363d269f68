package ru.renlero.seller_app.core.utils

import kotlinx.coroutines.CoroutineScope

/**
 * Создаем стандартный debouncer
 */
fun createDebounceDelegate(scope: CoroutineScope) =
  DebounceDelegate<Any>(scope,
    debounceTimeMillis = 3E3.toLong(),
    action = timerDelegate())
