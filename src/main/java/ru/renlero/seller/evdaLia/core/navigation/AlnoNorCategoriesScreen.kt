package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen

/**
 * Категории рекламы
 */
object AlnoNorCategoriesScreen : Screen("alnoNorCategories")
