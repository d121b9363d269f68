package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import ru.renlero.uikit.theme.OzonTheme

/**
 * The drop-down field whose value carries a test tag: the kit's [HintDropDown] under the names the
 * product forms use (title = the caption, content = the value, placeholder = the caption while
 * there is no value, canSelect = drawn active, tag = the value's test tag).
 */
@Composable
fun HintDropDownWithTag(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    content: AnnotatedString?,
    placeholder: AnnotatedString? = null,
    isErrorShowing: Boolean = false,
    canSelect: Boolean = true,
    drawableIcon: DrawableIcon = DrawableIcon.ChevronDown,
    contentColorIcon: Color = OzonTheme.colors.ozTextQuaternary,
    tag: String = "",
    onClick: () -> Unit,
) {
    HintDropDown(
        modifier = modifier,
        text = content,
        hint = if (content.isNullOrEmpty() && placeholder != null) placeholder else title,
        isError = isErrorShowing,
        isActive = canSelect,
        icon = drawableIcon,
        iconTint = contentColorIcon,
        textTestTag = tag,
        onClick = onClick,
    )
}
