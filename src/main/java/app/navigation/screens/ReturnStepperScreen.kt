package app.navigation.screens

import navigation.Screen

/**
 * Пошаговое решение по возврату: схема доставки, идентификатор возврата, ключ шага и действие
 */
object ReturnStepperScreen : Screen(route = "returnStepperScreen") {

    val deliverySchemaArgument = argument<String>(name = "deliverySchema")
    val returnIdArgument = argument<String>(name = "returnId")
    val stepperKeyArgument = argument<String>(name = "stepperKey")
    val actionIdArgument = argument<String>(name = "actionId")
}
