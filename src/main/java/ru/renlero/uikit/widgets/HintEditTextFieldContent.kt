/*
 * Builds the decoration lambda for a hint text field. An outer box stacks three things: a label at
 * the top, an inner box that hosts the caller's innerTextField, and an animated warning strip at
 * the bottom. The label's size and top offset animate from 16 and 14 to 12 and 6 once value is
 * non-empty or focusedState reads as focused. Density, layout direction and view configuration are
 * read once and applied to both boxes.
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.platform.u1_2
import androidx.compose.ui.text.u_2
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.gms.internal.mlkit_common.AppHelpers
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import composables.ContentInvoker
import composables.UpdaterSetup
import nodes.NodeSetup
import ru.renlero.uikit.theme.OzonTheme
import units.DpValue
import units.ScreenDensity

/**
 * The returned lambda captures every argument. The caller runs it with its own innerTextField, a
 * Composer and a changed bit set. parentChanged only feeds the label Text flags, and endPadding
 * pads both the label and the field.
 */
internal fun HintEditTextFieldContent(
  value: String,
  endPadding: Float,
  isLabelStyled: Boolean,
  label: String,
  enabled: Boolean,
  parentChanged: Int,
  labelMaxLines: Int,
  warningText: String?,
  focusedState: MutableState<Boolean>,
  warning: Boolean,
): ((Composer, Int) -> Unit, Composer, Int) -> Unit = { innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int ->
  val dirty = if ((changed and 0xe) == 0) changed or (if (composer.l(innerTextField)) 4 else 2) else changed
  if ((dirty and 0x5b) == 18 && composer.t()) {
    composer.x()
  } else {
    val modifier = Modifier
    val boxModifier = androidx.compose.animation.e.a(AppUtils.K(SizeKt.h(modifier, 1.0F)), null, 3)
    val topStart = androidx.compose.ui.Alignment.TopStart
    val columnScope = androidx.compose.foundation.layout.DefaultColumnScope.instance

    // Outer box holding the label, the text field and the warning line
    composer.e(733328855)
    val measurePolicy = BoxKt.c(topStart, false, composer)
    composer.e(-1323940314)
    val localDensity = CompositionLocalsKt.e
    val density = composer.y(localDensity) as ScreenDensity
    val localLayoutDirection = CompositionLocalsKt.k
    val layoutDirection = composer.y(localLayoutDirection) as LayoutDirection
    val localViewConfiguration = CompositionLocalsKt.p
    val viewConfiguration = composer.y(localViewConfiguration) as u1_2
    val nodeFactory = ComposeUiNode.Companion.b
    val boxContent = r_2.a(boxModifier)
    // If composer.v() is not a c_2, AppHelpers.s0() runs and a NullPointerException is thrown, so
    // nothing below is emitted.
    if (composer.v() !is androidx.compose.runtime.c_2<*>) {
      AppHelpers.s0()
      throw NullPointerException()
    }
    composer.s()
    if (composer.n()) {
      composer.w(nodeFactory)
    } else {
      composer.B()
    }
    composer.u()
    val setMeasurePolicy = ComposeUiNode.Companion.f
    Updater.b(composer, measurePolicy, setMeasurePolicy)
    val setDensity = ComposeUiNode.Companion.e
    Updater.b(composer, density, setDensity)
    val setLayoutDirection = ComposeUiNode.Companion.g
    Updater.b(composer, layoutDirection, setLayoutDirection)
    val setViewConfiguration = ComposeUiNode.Companion.h
    ContentInvoker.invokeContent(0, boxContent, UpdaterSetup.setViewConfiguration(composer, viewConfiguration, setViewConfiguration, composer), composer, 2058660585)

    // The label is large and low while the field is empty and unfocused
    val hasText = value.length > 0
    // Both animated targets test the same condition. With value "" and focusedState unfocused, the
    // label is 16 in size and 14 from the top. Typing one character or gaining focus moves it to
    // 12 and 6.
    val fontSize = androidx.compose.animation.core.a_2.c(if (!hasText && !isFocused(focusedState)) 16.0F else 12.0F,
      null, 0.0F, null, null, composer, 0, 30)
    val topPadding = androidx.compose.animation.core.a_2.a(if (value.length == 0 && !isFocused(focusedState)) 14.0F else 6.0F, composer)
    val labelAlignModifier = androidx.compose.foundation.layout.f_2(topStart, false, InspectableValueKt.a)
    modifier.then(labelAlignModifier)
    val startPadding = 12.0F
    val labelModifier = AppUtils.paddingSides(labelAlignModifier, startPadding, (topPadding.value as DpValue).value, endPadding, 0.0F, 8)
    composer.e(-1888811977)
    val labelText = if (isLabelStyled) styledLabel(label, enabled, composer, 0)
      else androidx.compose.ui.text.a_2(label, null, 6)
    composer.H()
    // Enabled labels use ozTextSecondary and disabled ones ozTextQuaternary. Each branch opens
    // with its own composer.e key, and both close at the composer.H() after the if.
    val labelColor = if (enabled) {
      composer.e(-1888811841)
      OzonTheme.getColors(
          composer
          , 6
        ).ozTextSecondary
    } else {
      composer.e(-1888811803)
      OzonTheme.getColors(
          composer
          , 6
        ).ozTextQuaternary
    }
    composer.H()
    // Font size comes from the animated fontSize applied over bodyL. The last flags shift
    // parentChanged right by 21 and keep the 0x70 bits, then add 0xc00. For example, parentChanged
    // 0x2000000 becomes 0x10 and then 0xc10.
    TextKt.c(labelText, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, labelMaxLines, false, 1, 0, null,
      null,
      u_2.a(OzonTheme.getTypography(composer, 6).bodyL, 0L,
        CoreHelpers.D0(fontSize.value, 4294967296L), null, null, 0L, null, 0L, 4194301),
      composer, 0, ((parentChanged shr 21) and 0x70) or 0xc00, 120824)

    // Inner box with the text field itself
    val centerStart = androidx.compose.ui.Alignment.CenterStart
    val fieldAlignModifier = androidx.compose.foundation.layout.f_2(centerStart, false, InspectableValueKt.a)
    modifier.then(fieldAlignModifier)
    // The field box reuses the label's 12 start and endPadding end. It puts a fixed 19 in the
    // position where the label passes its animated top value.
    val fieldModifier = AppUtils.K(SizeKt.i(AppUtils.paddingSides(fieldAlignModifier, startPadding, 19.0F, endPadding, 9)))
    composer.e(733328855)
    val fieldMeasurePolicy = BoxKt.c(topStart, false, composer)
    composer.e(-1323940314)
    val fieldDensity = composer.y(localDensity) as ScreenDensity
    val fieldLayoutDirection = composer.y(localLayoutDirection) as LayoutDirection
    val fieldViewConfiguration = composer.y(localViewConfiguration) as u1_2
    val fieldContent = r_2.a(fieldModifier)
    if (composer.v() !is androidx.compose.runtime.c_2<*>) {
      AppHelpers.s0()
      throw NullPointerException()
    }
    composer.s()
    if (composer.n()) {
      composer.w(nodeFactory)
    } else {
      composer.B()
    }
    // Unlike the outer box, this box applies its measure policy, density, layout direction and
    // view configuration together through NodeSetup.setNodeProperties before its content runs.
    ContentInvoker.invokeContent(0, fieldContent, NodeSetup.setNodeProperties(composer, composer, fieldMeasurePolicy, setMeasurePolicy,
      composer, fieldDensity, setDensity, composer, fieldLayoutDirection, setLayoutDirection, composer, fieldViewConfiguration,
      setViewConfiguration, composer), composer, 2058660585)
    // innerTextField receives only the 0xe bits of dirty, the part set from the composer.l check
    // on innerTextField.
    innerTextField(composer, dirty and 0xe)
    composer.H()
    composer.I()
    composer.H()
    composer.H()

    // Warning line at the bottom, shown while the warning text is not blank
    val bottomAlignment = androidx.compose.ui.Alignment.BottomCenter
    val warningAlignModifier = androidx.compose.foundation.layout.f_2(bottomAlignment, false, InspectableValueKt.a)
    modifier.then(warningAlignModifier)
    // The strip is visible only for a non-null, non-blank warningText, so both null and "  " hide
    // it. Its content is HintEditTextWarning(warning), and the flags evaluate to 0x180006.
    AnimatedVisibilityKt.d(columnScope, warningText != null && !warningText.isBlank(), warningAlignModifier, null, null, null,
      androidx.compose.runtime.internal.a_2.b(composer, 619712424, HintEditTextWarning(warning)),
      composer, (6 and 0xe) or 0x180000, 28)
    androidx.activity.MainThreadExecutor.q(composer)
  }
}
