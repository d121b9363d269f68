package ru.renlero.tracker.attributes

import java.io.File
import java.io.FileFilter

/** Accepts the per-core directories under /sys/devices/system/cpu (cpu0, cpu1 ...). */
internal class CpuDirectoryFilter : FileFilter {
    override fun accept(file: File): Boolean = file.name.matches(Regex("cpu[0-9]+"))
}
