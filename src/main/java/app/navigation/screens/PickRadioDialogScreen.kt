package app.navigation.screens

import navigation.Screen
import screen.ScreenBuilder

/**
 * Диалог выбора одного значения (фильтр возвратов); его данные лежат в ReturnCache.layoutState,
 * выбранный id приходит результатом "filter_picked"
 */
object PickRadioDialogScreen : Screen(route = "pickRadioDialogScreen") {

    fun build(): ScreenBuilder<PickRadioDialogScreen> = ScreenBuilder(this).build()
}
