package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen

/**
 * рекламные кампании. диалог фильтров рекламных кампаний
 */
object EvdaLiaFilterDialogScreen : Screen("evdaLiaFilterDialog")
