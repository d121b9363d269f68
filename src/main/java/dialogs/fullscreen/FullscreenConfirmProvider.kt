/*
 * Interface for a type that exposes one FullscreenConfirmData through a read-only property.
 */
package dialogs.fullscreen

import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.FullscreenConfirmData

interface FullscreenConfirmProvider {

    val confirmData: FullscreenConfirmData
}
