package app.navigation.screens

import navigation.Screen
import screen.ScreenBuilder

/**
 * Детали возврата: схема доставки (имя DeliverySchemeVO) и идентификатор возврата
 */
object ReturnDetailScreen : Screen(route = "returnDetailScreen") {

    val deliverySchemeArgument = argument<String>(name = "deliveryScheme")
    val returnItemIdArgument = argument<String>(name = "returnItemId")

    /** The screen with the arguments [block] puts. */
    fun build(block: ScreenBuilder<ReturnDetailScreen>.() -> Unit = {}): ScreenBuilder<ReturnDetailScreen> =
        ScreenBuilder(this).apply(block).build()
}
