/*
 * Holds nine fixed IconAddonWrapperPreset values, each pairing an icon size, a shape flag and an
 * AddonPresets layout setting; they are created once with the object and shared by every caller.
 */
package icon.presets

import app.telbetec.layout.AddonPresets
import ru.renlero.app.android.atoms.data.icon.Icon

object AddonWrapperPresets {

    /**
     * Only this preset and size400Plain have hasShape false; the other seven are shaped.
     */
    val size500Plain: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_500,
        hasShape = false,
        telbeTecSettings = AddonPresets.horizontalStart,
    )

    val size400Plain: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_400,
        hasShape = false,
        telbeTecSettings = AddonPresets.horizontalStartCompact,
    )

    val size400Shaped: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_400,
        hasShape = true,
        telbeTecSettings = AddonPresets.horizontalStartLeading,
    )

    val size500Shaped: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_500,
        hasShape = true,
        telbeTecSettings = AddonPresets.horizontalStartWide,
    )

    val size600Shaped: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_600,
        hasShape = true,
        telbeTecSettings = AddonPresets.horizontalCenterWide,
    )

    /**
     * The ShapedWide presets repeat sizes 400, 500 and 600 of the shaped presets above, each with
     * a different AddonPresets entry.
     */
    val size400ShapedWide: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_400,
        hasShape = true,
        telbeTecSettings = AddonPresets.horizontalStartSix,
    )

    val size500ShapedWide: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_500,
        hasShape = true,
        telbeTecSettings = AddonPresets.horizontalStartEight,
    )

    val size600ShapedWide: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_600,
        hasShape = true,
        telbeTecSettings = AddonPresets.horizontalStartTwelve,
    )

    /**
     * Matches size400Shaped and size400ShapedWide in size and shape; only the layout setting
     * differs.
     */
    val size400ShapedAlt: IconAddonWrapperPreset = IconAddonWrapperPreset(
        size = Icon.IconSize.SIZE_400,
        hasShape = true,
        telbeTecSettings = AddonPresets.horizontalStartCenter,
    )
}
