/*
 * Abstract ConstraintLayout pairing a main view and an addon view that subclasses supply, with
 * geometry held in a TelbeTecSettings object. Assigning telbeTecSettings stores it and at once
 * applies its minWrapperHeight as minimum height. The private getters never cache: each read goes
 * back to the current settings, so a newly assigned settings object takes effect on the next read.
 * Separator anchors and sides default to null, and the cell padding hooks do nothing unless
 * overridden.
 */
package ui.addon

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.telbetec.layout.LayoutPaddings
import app.telbetec.layout.TelbeTecSettings
import app.telbetec.layout.ViewPaddings
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.android.wrappers.telbetec.data.Alignment
import ru.renlero.android.wrappers.telbetec.data.Axis

/**
 * Base for a layout pairing a main view with an addon view; every geometry getter reads
 * telbeTecSettings.
 */
abstract class AddonLayout<MV : View, AV : View> : ConstraintLayout {

    protected constructor() : super(null)

    companion object {
        @JvmStatic
        val BIAS_HALF = 0.5f

        @JvmStatic
        val BIAS_MAX = 1.0f

        @JvmStatic
        val BIAS_MIN = 0.0f

        init {
            AppUtils.dpToPx(1)
        }
    }

    /**
     * Reading any settings-backed getter before telbeTecSettings is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: TelbeTecSettings

    var telbeTecSettings: TelbeTecSettings
        get() = settings
        set(value) {
            settings = value
            // Order matters: settings is assigned first, because minWrapperHeight reads back
            // through telbeTecSettings and would throw if the field were still uninitialised.
            setMinHeight(minWrapperHeight)
        }

    private val axis: Axis
        get() = telbeTecSettings.axis

    private val addonSide: AddonSide
        get() = telbeTecSettings.addonSide

    private val alignment: Alignment
        get() = telbeTecSettings.alignment

    private val mainAlignment: Alignment
        get() = telbeTecSettings.mainAlignment

    private val addonAlignment: Alignment
        get() = telbeTecSettings.addonAlignment

    private val gap: Int
        get() = telbeTecSettings.gap

    private val minWrapperHeight: Int
        get() = telbeTecSettings.minWrapperHeight

    private val layoutPaddings: LayoutPaddings
        get() = telbeTecSettings.layoutPaddings

    /**
     * Shortcuts into layoutPaddings; each read walks the whole settings chain again.
     */
    private val layoutPaddingBottom: Int
        get() = telbeTecSettings.layoutPaddings.bottom

    private val layoutPaddingEnd: Int
        get() = telbeTecSettings.layoutPaddings.end

    private val layoutPaddingStart: Int
        get() = telbeTecSettings.layoutPaddings.start

    private val layoutPaddingTop: Int
        get() = telbeTecSettings.layoutPaddings.top

    private val mainPaddings: ViewPaddings
        get() = telbeTecSettings.mainPaddings

    private val addonPaddings: ViewPaddings
        get() = telbeTecSettings.addonPaddings

    abstract val mainView: MV

    abstract val addonView: AV

    /**
     * Nullable hook kept internal to the module; nothing in this class invokes it.
     */
    internal open var onViewCollectedCallback: (() -> Unit)? = null

    open var hasSeparator: Boolean = false
        set(value) {
            field = value
        }

    open var separatorColor: Int? = null
        set(value) {
            field = value
        }

    /**
     * This getter and defTelbeTecSettings both return null and are final, so subclasses cannot
     * supply debug colours or default settings through them.
     */
    val debugListColors: ArrayList<Int>?
        get() = null

    val defTelbeTecSettings: TelbeTecSettings?
        get() = null

    open val startSeparatorAnchorView: View?
        get() = null

    open val startSeparatorAnchorViewSide: AddonSide?
        get() = null

    open val endSeparatorAnchorView: View?
        get() = null

    open val endSeparatorAnchorViewSide: AddonSide?
        get() = null

    /**
     * GONE removes the addon from measurement, not only from drawing.
     */
    fun hideAddonView() {
        addonView.visibility = View.GONE
    }

    /**
     * Empty open hooks; left and right cell padding take effect only where a subclass overrides
     * them.
     */
    open fun setCellPaddingLeft_GR2_PaI(padding: Int) {

    }

    open fun setCellPaddingRight_GR2_PaI(padding: Int) {

    }

}
