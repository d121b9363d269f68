package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen

/**
 * Рекламные кампании. Изменение дневного бюджета рекламной кампании
 */
object EditDailyBudgetScreen : Screen("editDailyBudgetScreen")
