package app.navigation.screens

import navigation.Screen

/**
 * Список возвратов (вкладки FBS и rFBS)
 */
object ReturnListScreen : Screen(route = "returnListScreen")
