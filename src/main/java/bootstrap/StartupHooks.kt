package bootstrap

/** The hooks the app installs once at start, before its global error handler (App.onCreate); none are in this build. */
object StartupHooks {

    fun install() {
    }
}
