/*
 * Declares a navigation screen with route "dalreMexScreen" and a shared instance that registers
 * two String arguments, actionId and deliverySchema.
 */
package app.navigation.screens

import navigation.Screen

/**
 * Экран визуального макета
 */
class DalreMexScreen : Screen(route = "dalreMexScreen") {

    companion object {

        val instance = DalreMexScreen()

        val actionIdArgument = instance.argument<String>(name = "actionId")
        val deliverySchemaArgument= instance.argument<String>(name = "deliverySchema")
    }
}
