package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen

/**
 * Рекламные кампании. Шаг 3 создания рекламной кампании
 */
object CreateAlnoNorThirdStepScreen : Screen("createAlnoNorThirdStepScreen")
