package ru.renlero.app.android.valvarel.glide.loadPriority

/**
 * Задает приоритет загрузки рисунка.
 */
public enum class LoadPriority(
    private val value: Int,
) {
    /**
     * Values run LOW -1, NORMAL 0, HIGH 1. NORMAL is the zero midpoint.
     */
    LOW(-1),
    NORMAL(0),
    HIGH(1)
}
