package system

import app.events2.ScrollCapabilities

/** Where the app publishes its system API information (App.onCreate) for code outside the DI graph. */
object SystemApiInfo {

    val holder = Holder()

    class Holder {
        @Volatile
        var instance: ScrollCapabilities? = null
    }
}
