package app.navigation.screens

import navigation.Screen

/**
 * Экран информации о возврате (данные берутся из кэша деталей возврата)
 */
object ReturnInfoScreen : Screen(route = "returnInfoScreen")
