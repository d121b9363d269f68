/*
 * Holds an image size together with TelbeTec layout settings and gives the pair value semantics,
 * so two presets built separately from equal parts compare equal and hash alike.
 */
package app.ui.disclosure

import app.telbetec.layout.TelbeTecSettings

class DisclosureAddonPreset(
    val imageSize: Int,
    val telbeTecSettings: TelbeTecSettings
) {

    /**
     * Equal exactly when imageSize and telbeTecSettings are both equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DisclosureAddonPreset) {
            return false
        }
        val otherPreset = other
        if (this.imageSize != otherPreset.imageSize) {
            return false
        }
        return this.telbeTecSettings == otherPreset.telbeTecSettings
    }

    override fun hashCode(): Int {
        // Int.hashCode() is the int itself, so a size of 24 adds 24 * 31 = 744 to the settings
        // hash.
        return this.telbeTecSettings.hashCode() + (this.imageSize.hashCode() * 31)
    }

    override fun toString(): String {
        return "DisclosureAddonWrapperPreset(imageSize=" + this.imageSize + ", telbeTecSettings=" + this.telbeTecSettings + ")"
    }
}
