/*
 * Contract for reading the power-save mode once or as a stream.
 */
package ru.renlero.tracker.performance.powermanager

import io.reactivex.Observable

interface PowerManagerRepository {
    fun startListening()
    fun powerModeChanges(): Observable<Boolean>
    fun isPowerSaveMode(): Boolean
}
