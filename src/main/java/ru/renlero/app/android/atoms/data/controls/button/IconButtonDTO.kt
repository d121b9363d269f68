/*
 * Describes an icon-only button atom with a nullable preset, style and enabled flag that default
 * to SIZE_400, ACTION_PRIMARY and true. It also takes a required icon and common control settings.
 * Parcelize makes it parcelable, Moshi generates its JSON adapter from the JsonClass annotation,
 * and it passes ICON_BUTTON as its type to the parent. The nested Preset enum maps each size
 * choice to background wrapper settings plus image and container sizes.
 */
package ru.renlero.app.android.atoms.data.controls.button

import background.BackgroundSettings
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.renlero.android.wrappers.main.data.BackgroundMargin
import ru.renlero.android.wrappers.main.data.BackgroundPadding
import ru.renlero.android.wrappers.main.data.BackgroundWrapperSize
import ru.renlero.app.android.atoms.data.DsAtomsType
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings

/**
 * Defines atom icon button data transfer object.
 *
 * @property preset The button preset.
 * @property style The button style.
 * @property isEnabled The enabled flag.
 * @property icon The icon settings.
 * @property common The common controls settings.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class IconButtonDTO(
  val preset: Preset? = Preset.SIZE_400,
  val style: Style? = Style.ACTION_PRIMARY,
  val isEnabled: Boolean? = true,
  val icon: CommonAtomIcon,
  override val common: CommonControlSettings?,
) : Buttons(type = DsAtomsType.ICON_BUTTON, common = common) {
  /**
   * Every entry uses no start padding, no end padding and no margin, so the entries differ only in
   * wrapper size, imageSize and containerSize.
   */
  public enum class Preset(val settings: BackgroundSettings, val imageSize: Int,
      val containerSize: Int) {
    /**
     * This is the default preset of IconButtonDTO: an image of 20 inside a container of 32.
     */
    SIZE_400(
      settings = BackgroundSettings(
        backgroundWrapperSize = BackgroundWrapperSize.SIZE_300,
        paddingStart = BackgroundPadding.PADDING_NONE,
        paddingEnd = BackgroundPadding.PADDING_NONE,
        backgroundMargin = BackgroundMargin.MARGIN_NONE,
      ),
      imageSize = 20,
      containerSize = 32
    ),
    /**
     * The image grows to 24 and the container to 44; SIZE_600 and SIZE_700 keep the image at 24
     * and only enlarge the container and the wrapper.
     */
    SIZE_500(
      settings = BackgroundSettings(
        backgroundWrapperSize = BackgroundWrapperSize.SIZE_350,
        paddingStart = BackgroundPadding.PADDING_NONE,
        paddingEnd = BackgroundPadding.PADDING_NONE,
        backgroundMargin = BackgroundMargin.MARGIN_NONE,
      ),
      imageSize = 24,
      containerSize = 44
    ),
    SIZE_600(
      settings = BackgroundSettings(
        backgroundWrapperSize = BackgroundWrapperSize.SIZE_400,
        paddingStart = BackgroundPadding.PADDING_NONE,
        paddingEnd = BackgroundPadding.PADDING_NONE,
        backgroundMargin = BackgroundMargin.MARGIN_NONE,
      ),
      imageSize = 24,
      containerSize = 56
    ),
    SIZE_700(
      settings = BackgroundSettings(
        backgroundWrapperSize = BackgroundWrapperSize.SIZE_500,
        paddingStart = BackgroundPadding.PADDING_NONE,
        paddingEnd = BackgroundPadding.PADDING_NONE,
        backgroundMargin = BackgroundMargin.MARGIN_NONE,
      ),
      imageSize = 24,
      containerSize = 72
    ),
    /**
     * Uses the same SIZE_500 wrapper as SIZE_700 but the container of 32 from SIZE_400, with the
     * smallest image, 16.
     */
    SIZE_HEADER_400(
      settings = BackgroundSettings(
        backgroundWrapperSize = BackgroundWrapperSize.SIZE_500,
        paddingStart = BackgroundPadding.PADDING_NONE,
        paddingEnd = BackgroundPadding.PADDING_NONE,
        backgroundMargin = BackgroundMargin.MARGIN_NONE,
      ),
      imageSize = 16,
      containerSize = 32
    ),
  }
}
