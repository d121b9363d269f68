package app.config2

import ru.renlero.app.android.atoms.common.ImageLoader

/**
 * The image loader the atoms load their pictures with. Set once, by whoever initializes the image
 * SDK first ([ru.renlero.seller.messenger.MessengerConfig], [ru.renlero.seller.messenger.MessengerConnector]).
 */
object ImageConfigHolder {

    @JvmStatic
    var currentConfig: Config2? = null

    /** The config set; throws while none is. */
    @JvmStatic
    val config: Config2
        get() = checkNotNull(currentConfig) { "Image config is not initialized" }

    data class Config2(val imageLoader: ImageLoader)
}
