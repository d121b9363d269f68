/*
 * Holds the sources for trace data and lazily derives two hardware figures, each computed once on
 * first read.
 */
package ru.renlero.tracker.performance

import ru.renlero.tracker.attributes.AttributesManager
import ru.renlero.tracker.attributes.BuildInfoManager
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.attributes.TrackerSettings
import app.tracking.PageTracker

internal class TraceMapper(
  private val userDataController: UserDataController,
  private val attrsManager: AttributesManager,
  private val deviceInfoManager: DeviceInfoManager,
  private val buildInfoManager: BuildInfoManager,
  private val pageContainer: PageTracker,
  private val settings: TrackerSettings,
) {
  /**
   * The value is truncated to a whole number before dividing, so 2400.7 gives 2.4; any null along
   * the chain leaves this null.
   */
  private val deviceCpu by lazy {
    deviceInfoManager.getHardwareInfo().carrier.bitrateInMHz?.toLong()?.toDouble()?.div(1000)
  }

  /**
   * Integer division twice by 1024, so 4294967296 gives 4096 and remainders are dropped.
   */
  private val deviceRam by lazy {
    deviceInfoManager.getHardwareInfo().totalMemory?.toLong()?.div(1024L)?.div(1024L)
  }
}
