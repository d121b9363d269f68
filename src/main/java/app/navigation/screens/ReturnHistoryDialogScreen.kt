package app.navigation.screens

import navigation.Screen

/**
 * Диалог истории возврата (история берётся из кэша деталей возврата)
 */
object ReturnHistoryDialogScreen : Screen(route = "returnHistoryDialogScreen")
