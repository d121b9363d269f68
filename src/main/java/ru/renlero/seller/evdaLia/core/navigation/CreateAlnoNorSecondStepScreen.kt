package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen

/**
 * Рекламные кампании. Шаг 2 создания рекламной кампании
 */
object CreateAlnoNorSecondStepScreen : Screen("createAlnoNorSecondStepScreen")
