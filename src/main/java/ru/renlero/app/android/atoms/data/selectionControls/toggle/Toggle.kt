package ru.renlero.app.android.atoms.data.selectionControls.toggle

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.DsAtomsType
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO

/**
 * The flags are nullable with defaults. A missing key takes the default, but an explicit JSON null
 * stays null. context, testInfo and trackingInfo also go to AtomDTO, with type fixed to TOGGLE.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class Toggle(

    /**
     * Indicates whether the toggle is selected or not.
     *
     * Default: "false" (Unselected)
     */
    public val isSelected: Boolean? = false,

    /**
     * Indicates whether the toggle can be interacted with (selected/unselected).
     *
     * Default: "true" (Enabled)
     */
    public val isEnabled: Boolean? = true,

    /**
     * The context value, also passed on to [AtomDTO].
     */
    internal val context: String? = null,
    override val testInfo: TestInfo? = null,
    override val trackingInfo: Map<String, TrackingInfoDTO>? = null,
) : AtomDTO(
    type = DsAtomsType.TOGGLE,
    context = context,
    trackingInfo = trackingInfo,
    testInfo = testInfo,
)
