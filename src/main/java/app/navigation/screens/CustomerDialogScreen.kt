package app.navigation.screens

import navigation.Screen

/**
 * Диалог с информацией о покупателе возврата: показывать ли её (признак премиум-покупателя)
 */
object CustomerDialogScreen : Screen(route = "customerDialogScreen") {

    val isPremiumArgument = argument<Boolean>(name = "isPremium")
}
