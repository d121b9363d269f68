package ru.renlero.app.android.norleno.presentation

/**
 * Перечисление экранов для переключения
 *
 * @property FEATURES фрагмент для тумблеров веток
 * @property EXPERIMENTS фрагмент для тумблеров эксперементов
 */
enum class RenmeVanScreenType {
    /**
     * Constant names travel as the screen-type extra and serve as fragment tags, so renaming one
     * breaks both.
     */
    FEATURES,
    EXPERIMENTS
}
