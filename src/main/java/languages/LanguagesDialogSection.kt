package languages

import navigation.screen.Screen

/**
 * This is a single object, and the fixed string passed to Screen names this dialog.
 */
object LanguagesDialogSection : Screen("languages_dialog")
