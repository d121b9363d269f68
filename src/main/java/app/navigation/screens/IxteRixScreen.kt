package app.navigation.screens

import navigation.Screen

/**
 * Экран фотографии возврата: адрес фотографии
 */
object IxteRixScreen : Screen(route = "ixteRixScreen") {

    val photoUrlArgument = argument<String>(name = "photoUrl")
}
