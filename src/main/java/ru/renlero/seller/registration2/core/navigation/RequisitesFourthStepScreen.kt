package ru.renlero.seller.registration2.core.navigation

import screen.Screen

/**
 * The fourth requisites step (bank account, sending the application); no arguments.
 */
object RequisitesFourthStepScreen : Screen("requisitesFourthStepFragment")
