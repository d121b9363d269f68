package bootstrap

/** The hooks the app installs once at start, before its global error handler (App.onCreate); it has none. */
object StartupHooks {

    fun install() {
    }
}
