package app.navigation.screens

import navigation.Screen

/**
 * Диалог частичной компенсации по возврату: действие и схема доставки
 */
object CompensationDialogScreen : Screen(route = "compensationDialogScreen") {

    val actionIdArgument = argument<String>(name = "actionId")
    val deliverySchemaArgument = argument<String>(name = "deliverySchema")
}
