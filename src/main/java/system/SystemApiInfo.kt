package system

import app.events2.ScrollCapabilityProvider
import com.bumptech.glide.load.engine.bitmap_recycle.ImplementationHolder

/** Where the app publishes its system API information (App.onCreate) for code outside the DI graph. */
object SystemApiInfo {

    /** The holder [ScrollCapabilityProvider]'s calls end in. */
    val holder: ImplementationHolder
        get() = ScrollCapabilityProvider.holder
}
