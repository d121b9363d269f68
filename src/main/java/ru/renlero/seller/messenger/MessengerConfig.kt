package ru.renlero.seller.messenger

import android.content.Context
import app.config2.ImageConfigHolder
import javax.inject.Inject
import ui.image.ValvarelImageLoader

/**
 * The image SDK's (valvarel's) initializer: App calls it at start and SingleViewModel again before
 * the messenger is set up, so the atoms of the app and of the chats load their images through
 * [ValvarelImageLoader]. The first call sets the loader; later calls keep it.
 */
class MessengerConfig @Inject constructor() {

    fun initialize(context: Context) {
        synchronized(ImageConfigHolder) {
            if (ImageConfigHolder.currentConfig == null) {
                ImageConfigHolder.currentConfig = ImageConfigHolder.Config2(imageLoader = ValvarelImageLoader())
            }
        }
    }
}
