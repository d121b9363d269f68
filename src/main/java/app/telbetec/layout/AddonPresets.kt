/*
 * Holds a fixed catalogue of TelbeTecSettings presets, each built in full with named arguments
 * rather than copied from another preset, so changing one preset never changes a look-alike. The
 * first seventeen use Axis.VERTICAL and the remaining sixteen use Axis.HORIZONTAL. Within each
 * group, presets mostly come in mirror pairs or ladders that differ in one or two fields, such as
 * side, margin, endPadding or the number passed to the content. Every vertical preset passes NONE
 * for both verticalAlignment and contentAlignment. Callers read each preset as one shared instance
 * of the object.
 */
package app.telbetec.layout

import ru.renlero.android.wrappers.telbetec.data.AddonSide
import ru.renlero.android.wrappers.telbetec.data.Alignment
import ru.renlero.android.wrappers.telbetec.data.Axis

/**
 * As a Kotlin object, all thirty-three presets are constructed in declaration order the first time
 * any member is accessed. Every later read returns the same instance.
 */
object AddonPresets {
    /**
     * Differs from verticalStart only in side. Because neither is derived from the other, the
     * shared margin 2, endPadding 48 and AddonContentLabel(11) must be edited in both to keep the
     * pair matched.
     */
    val verticalEnd = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 2,
        endPadding = 48,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentLabel(11),
    )
    /**
     * endPadding is still passed as 48 even though side is START, because the value is set
     * independently of side.
     */
    val verticalStart = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 2,
        endPadding = 48,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentLabel(11),
    )
    /**
     * Compact form of verticalEnd: endPadding drops from 48 to 44 and the label argument drops
     * from 11 to 8. Every other field is the same.
     */
    val compactVerticalEnd = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 2,
        endPadding = 44,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentLabel(8),
    )
    /**
     * START mirror of compactVerticalEnd, with the same 44 and 8.
     */
    val compactVerticalStart = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 2,
        endPadding = 44,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentLabel(8),
    )
    /**
     * endPadding is 0 here, and spacing values move into AddonContentPadding(0, 20, 0, 8). Only
     * that second argument separates this preset from verticalEndPlain, with 20 here and 0 there.
     */
    val verticalEndPadded = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 2,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentPadding(0, 20, 0, 8),
    )
    /**
     * With the second padding argument at 0, the fourth argument, 8, is the only nonzero content
     * value.
     */
    val verticalEndPlain = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 2,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentPadding(0, 0, 0, 8),
    )
    /**
     * Has no label or padding content and an endPadding of 0, leaving margin 2 as the only nonzero
     * number. verticalStartCustom is identical apart from side START.
     */
    val verticalEndCustom = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 2,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    val verticalStartCustom = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 2,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * First step of a CENTER ladder with margin 0 and empty content in which only endPadding
     * changes: 32 here, then 44, 56 and 72 in the Compact, Wide and Widest variants.
     */
    val centerVerticalEnd = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 32,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * Same endPadding as compactVerticalEnd, 44, but with margin 0, CENTER alignment and no label.
     */
    val centerVerticalEndCompact = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 44,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    val centerVerticalEndWide = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 56,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    val centerVerticalEndWidest = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 72,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * Repeats the center ladder with LEADING alignment and adds a 64 step,
     * leadingVerticalEndWider, between 56 and 72.
     */
    val leadingVerticalEnd = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 32,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    val leadingVerticalEndCompact = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 44,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    val leadingVerticalEndWide = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 56,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * This 64 step has no CENTER counterpart, so using CENTER at this width would need a new
     * preset.
     */
    val leadingVerticalEndWider = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 64,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    val leadingVerticalEndWidest = TelbeTecSettings(
        axis = Axis.VERTICAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 72,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * First HORIZONTAL preset and the first to use an icon placeholder, AddonSlotIcon(2). The
     * error slot stays AddonSlotBody.
     */
    val horizontalStart = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 8,
        endPadding = 48,
        placeholder = AddonSlotIcon(2),
        error = AddonSlotBody(),
        content = AddonContentLabel(9),
    )
    /**
     * Compared with horizontalStart, margin goes from 8 to 4, endPadding from 48 to 44 and the
     * label argument from 9 to 6. The placeholder is unchanged.
     */
    val horizontalStartCompact = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 4,
        endPadding = 44,
        placeholder = AddonSlotIcon(2),
        error = AddonSlotBody(),
        content = AddonContentLabel(6),
    )
    /**
     * CENTER alignment with margin 10, an endPadding of 0 and empty content.
     */
    val horizontalStartCenter = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 10,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * Omits verticalAlignment and contentAlignment, so it takes the TelbeTecSettings defaults for
     * both. It does not take the NONE values the other presets pass.
     */
    val horizontalStartLeading = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.LEADING,
        margin = 10,
        endPadding = 48,
        placeholder = AddonSlotIcon(6),
        error = AddonSlotBody(),
        content = AddonContentLabel(5),
    )
    /**
     * The only preset that passes verticalAlignment = CENTER. It is also one of two presets with
     * an icon error slot: AddonSlotIcon(1) here, beside an AddonSlotIcon(2) placeholder.
     */
    val horizontalStartWide = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.LEADING,
        verticalAlignment = Alignment.CENTER,
        contentAlignment = Alignment.NONE,
        margin = 12,
        endPadding = 0,
        placeholder = AddonSlotIcon(2),
        error = AddonSlotIcon(1),
        content = AddonContentLabel(9),
    )
    /**
     * The only preset that passes contentAlignment = LEADING. Its error slot is AddonSlotIcon(2)
     * while the placeholder stays AddonSlotBody, the reverse of horizontalStart.
     */
    val horizontalCenterWide = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.LEADING,
        margin = 12,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotIcon(2),
        content = AddonContentLabel(10),
    )
    /**
     * Both margin and endPadding are 0 and the content is empty, so only side END and CENTER
     * alignment distinguish this preset.
     */
    val horizontalEndNone = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 0,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * Like horizontalStartLeading, this preset leaves both alignments to the constructor defaults.
     * Passing NONE for them would make it match horizontalStartLeadingAlt except for margin, 0
     * here against 8 there.
     */
    val horizontalCenter = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.CENTER,
        margin = 0,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * horizontalAlignment is CENTER here. The preset matches horizontalStartLeadingAlt apart from
     * side END, and horizontalEndSpacer apart from content.
     */
    val horizontalEndLeading = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 8,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    val horizontalStartLeadingAlt = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 8,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * Tight variant with margin 4 instead of 8. horizontalStartLeadingTight is its START mirror.
     */
    val horizontalEndLeadingTight = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 4,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    val horizontalStartLeadingTight = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 4,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentEmpty(),
    )
    /**
     * Reuses the AddonContentPadding(0, 20, 0, 8) arguments from verticalEndPadded on the
     * horizontal axis, with margin 8 instead of 2.
     */
    val horizontalEndSpacer = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.END,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 8,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentPadding(0, 20, 0, 8),
    )
    /**
     * First of three CENTER presets whose margin and label argument rise together: 6 and 8 here,
     * then 8 and 10 in horizontalStartEight.
     */
    val horizontalStartSix = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 6,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentLabel(8),
    )
    val horizontalStartEight = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 8,
        endPadding = 0,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentLabel(10),
    )
    /**
     * Margin is 10 and the label argument is 12. This is the only one of the three with a nonzero
     * endPadding, 44.
     */
    val horizontalStartTwelve = TelbeTecSettings(
        axis = Axis.HORIZONTAL,
        side = AddonSide.START,
        horizontalAlignment = Alignment.CENTER,
        verticalAlignment = Alignment.NONE,
        contentAlignment = Alignment.NONE,
        margin = 10,
        endPadding = 44,
        placeholder = AddonSlotBody(),
        error = AddonSlotBody(),
        content = AddonContentLabel(12),
    )
}
