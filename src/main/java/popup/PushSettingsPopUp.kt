package popup

import navigation.Screen
import navigation.ScreenBuilder

internal object PushSettingsPopUp : Screen("pushSettingsPopUp") {
    /**
     * Each call returns a new builder with prepare() already applied.
     */
    fun createPopUp(): ScreenBuilder<PushSettingsPopUp> = ScreenBuilder(this).apply { prepare() }
}
