/*
 * Holds the CPU count, the highest current core frequency and each core's frequency.
 */
package ru.renlero.tracker.attributes

class CpuInfo(
    val cpuCount: Int,
    val maxFrequency: Long?,
    val frequencies: List<Long?>
)
