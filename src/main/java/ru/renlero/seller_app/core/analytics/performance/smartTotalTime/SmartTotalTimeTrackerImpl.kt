/*
 * Tracks how long a screen takes, from the start of its network requests to when it is drawn, and
 * runs caller checks in background coroutines to finish or cancel that measurement. startMeasure
 * must run before reportDrawnAfter for the same screen key, or the checkNotNull there throws.
 * Three concurrent maps share one measurement id: screen key to id, screen key to request paths,
 * and request path to id. A separate set of hash codes marks screens as locked while a callback
 * runs.
 */
package ru.renlero.seller_app.core.analytics.performance.smartTotalTime

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.time.LayoutTimeTracker
import app.core.time.TotalTimeTracker
import screenmetrics.ScreensInfo
import screenmetrics.SmartTotalTimeTracker
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Гибридный трекер для анализа Total Time.
 * Умеет анализировать **время от начала запроса до отрисовки экрана**, а также **время отрисовки экрана.**
 *
 * Замер завершается успехом или ошибкой в зависимости от результата переданных проверок.
 */
class SmartTotalTimeTrackerImpl(
    private val tracker: TotalTimeTracker,
    private val metrics: LayoutTimeTracker
) : SmartTotalTimeTracker {
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Maps a request path to a measurement id. If two screens use the same path, the screen that
     * started last wins.
     */
    private val requestIds: MutableMap<String, String> = ConcurrentHashMap()
    private val screenTotalTimeIds: MutableMap<String, String> = ConcurrentHashMap()

    private val screenRequests: MutableMap<String, List<String>> = ConcurrentHashMap()
    /**
     * Used as a concurrent set: only the keys matter.
     */
    private val lockedScreens = ConcurrentHashMap<Int, Unit>()

    override fun startMeasure(screenKey: String, screenName: String, screensInfo: ScreensInfo) {
        val totalTimeId = UUID.randomUUID().toString()
        val relevantRequests = requireNotNull(screensInfo.requestsByScreen[screenName]) {
            "Не найдены запросы для экрана $screenName"
        }
        val requests = relevantRequests.map {
            // With useApiPrefix set, "orders" becomes "/api/mobile/orders".
            if (screensInfo.useApiPrefix) "/api/mobile/$it" else it
        }
        screenRequests[screenKey] = requests
        screenTotalTimeIds[screenKey] = totalTimeId
        for (request in requests) {
            requestIds[request] = totalTimeId
        }
        tracker.begin(screenName, totalTimeId)
        Log.d("SmartTotalTimeTracker", "Замер Total Time начат. Ключ экрана: $screenKey, id  замера: $totalTimeId")
    }

    override fun reportDrawnAfter(
        screenName: String,
        screenKey: String,
        checkBefore: suspend () -> Boolean,
        checkAfter: suspend () -> Boolean
    ) {
        val totalTimeId = checkNotNull(screenTotalTimeIds[screenKey]) {
            "Не найден totalTimeId для экрана $screenKey"
        }
        // The two checks run in separate coroutines on Dispatchers.Default, so their order is not
        // fixed.
        scope.launch {
            if (checkBefore()) {
                metrics.begin(screenName, totalTimeId)
            }
        }
        scope.launch {
            // Success also requires that the screen key is still being measured; otherwise both
            // trackers are cancelled.
            if (checkAfter() && screenTotalTimeIds.contains(screenKey)) {
                metrics.finish(screenName)
                tracker.finish(screenName)
                Log.d("SmartTotalTimeTracker", "Замер Total Time завершён с успехом. Ключ экрана: $screenKey, id замера: $totalTimeId")
            } else {
                metrics.cancel(screenName)
                tracker.cancel(screenName)
                Log.d("SmartTotalTimeTracker", "Замер Total Time завершён с ошибкой. Ключ экрана: $screenKey, id  замера: $totalTimeId")
            }
            screenTotalTimeIds.remove(screenKey)
            val requests = checkNotNull(screenRequests.remove(screenKey)) {
                "Отсутствуют запросы для экрана с ключом = $screenKey"
            }
            for (request in requests) {
                // The two-argument remove deletes a path only while it still points to this id, so
                // a newer measurement on a shared path keeps its entry.
                requestIds.remove(request, totalTimeId)
            }
        }
    }

    override fun lockScreenUntil(callback: suspend () -> Unit, hashCode: Int) {
        lockedScreens[hashCode] = Unit
        scope.launch {
            try {
                callback()
            } finally {
                // Runs even when the callback throws or the coroutine is cancelled, so the lock is
                // always cleared.
                lockedScreens.remove(hashCode)
            }
        }
    }

    override fun isMeasuring(screenKey: String): Boolean = screenTotalTimeIds.contains(screenKey)

    /**
     * Returns the live concurrent map, not a snapshot, so later changes show through.
     */
    override fun currentRequestIds(): Map<String, String> = requestIds

    override fun isLocked(hashCode: Int): Boolean = lockedScreens.containsKey(hashCode)
}
