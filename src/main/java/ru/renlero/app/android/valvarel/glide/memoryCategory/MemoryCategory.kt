/*
 * Defines three ordered constants, LOW, NORMAL and HIGH, with no behavior.
 */
package ru.renlero.app.android.valvarel.glide.memoryCategory

enum class MemoryCategory {
    LOW, NORMAL, HIGH
}
