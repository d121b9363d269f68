/*
 * Carriage header display data; status text and colour are required, while the container count and
 * the three disclaimer fields default to null.
 */
package carriage

import ru.renlero.uikit.widgets.DisclaimerPreset

import app.core.time.ColorSpec
import app.core.time.UiText

data class CarriageDetailHeaderVO(
    val statusText: UiText,
    val statusBgColor: ColorSpec,
    val containersCount: Int? = null,
    val disclaimerType: DisclaimerPreset? = null,
    val disclaimerIcon: Int? = null,
    val disclaimerText: UiText? = null,
) {
}
