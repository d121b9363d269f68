/*
 * Turns power-mode broadcasts into subject updates: each intent triggers a fresh query of the
 * repository, and the intent's contents are ignored.
 */
package ru.renlero.tracker.performance.powermanager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PowerModeReceiver(private val repository: DefaultPowerManagerRepository) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        repository.powerModeSubject.onNext(repository.queryPowerSaveMode())
    }
}
