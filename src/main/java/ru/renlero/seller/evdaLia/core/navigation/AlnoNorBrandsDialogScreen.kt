package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen

/**
 * рекламные кампании. бс диалог выбора брендов
 */
object AlnoNorBrandsDialogScreen : Screen("alnoNorBrandsDialog")
