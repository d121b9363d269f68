/*
 * Keeps the device's power-save state in a BehaviorSubject and exposes it both as a current value
 * and as a stream. The subject is seeded on first use by queryPowerSaveMode. A receiver,
 * registered once by either startListening or powerModeChanges, re-queries the mode on each
 * matching broadcast and pushes the result in. Subclasses can add broadcast actions and change how
 * the mode is read.
 */
package ru.renlero.tracker.performance.powermanager

import android.content.Context
import android.content.IntentFilter
import android.os.PowerManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

open class DefaultPowerManagerRepository(
    val context: Context
) : PowerManagerRepository {

    /**
     * Internal so PowerModeReceiver can push values into it. It is seeded lazily, so the first
     * read reflects the mode at that moment.
     */
    internal val powerModeSubject: BehaviorSubject<Boolean> by lazy {
        BehaviorSubject.createDefault(queryPowerSaveMode())
    }

    private val powerManager: PowerManager by lazy {
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    private val isReceiverRegistered: AtomicBoolean by lazy {
        AtomicBoolean(
            false
        )
    }

    private fun registerReceiver() {
        // getAndSet lets only the first caller register, even when both entry points or several
        // threads get here together.
        if (isReceiverRegistered.getAndSet(true)) return

        context.registerReceiver(powerModeReceiver, createFilter())
    }

    private val powerModeReceiver: PowerModeReceiver by lazy { PowerModeReceiver(this) }

    override fun startListening() {
        registerReceiver()
    }

    override fun powerModeChanges(): Observable<Boolean> {
        registerReceiver()

        // New subscribers get the current value at once, and repeats are dropped: two broadcasts
        // that both read true emit only once.
        return powerModeSubject
            .distinctUntilChanged()
    }

    override fun isPowerSaveMode(): Boolean {
        return powerModeSubject.value ?: false
    }

    open fun createFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        }
    }

    open fun queryPowerSaveMode(): Boolean {
        return powerManager.isPowerSaveMode
    }
}
