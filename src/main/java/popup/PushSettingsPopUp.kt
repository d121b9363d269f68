package popup

import navigation.Screen
import navigation.ScreenBuilder

object PushSettingsPopUp : Screen("pushSettingsPopUp") {
    /**
     * Each call returns a new builder with build() already applied.
     */
    fun createPopUp(): ScreenBuilder<PushSettingsPopUp> = ScreenBuilder(this).apply { build() }
}
