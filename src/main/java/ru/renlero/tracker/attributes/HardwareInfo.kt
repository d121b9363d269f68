/*
 * Pairs CPU info with total memory, which is null when unavailable.
 */
package ru.renlero.tracker.attributes

class HardwareInfo(
    val cpu: CpuInfo,
    val totalMemory: Long?
)
