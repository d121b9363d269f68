/*
 * Fragment extension helpers for reading theme attributes and insets, hiding the keyboard,
 * registering back-press and keyboard handling, and toggling the light status bar. Both
 * resolveColorAttr forms go through getColorAttr. It tries resolveThemeAttrData first and, when
 * that throws, reads a colour resource with the same id. Most helpers throw if the fragment is not
 * attached.
 */
package ru.renlero.seller_app.core.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ru.renlero.seller_app.core.ui.presentation.KeyboardBehaviourObserver

/**
 * Null when there is no activity or window. Otherwise the insets are read from the decor view's
 * current root insets.
 */
internal fun Fragment.getRootInsets(): Insets? = activity?.window?.let { window ->
    WindowInsetsCompat.toWindowInsetsCompat(window.decorView.rootWindowInsets)
        .getInsets(2) // вставки навигационной панели
}

/**
 * Получение ColorInt из общих атрибутов вёрстки.
 * Кидает [IllegalArgumentException], если ресурс не найден.
 */
internal fun Fragment.resolveThemeAttrData(@AttrRes resId: Int): Int {
    val resolvedAttr = TypedValue()
    val gotResolved = requireContext()
        .theme
        .resolveAttribute(resId, resolvedAttr, true)

    // Because references are followed, data holds the final value. A failed lookup throws, and
    // getColorAttr catches that to fall back.
    if (!gotResolved) {
        throw IllegalArgumentException("Attribute not found")
    }

    return resolvedAttr.data
}

internal fun Fragment.getHomeAsUpIndicator(): Drawable? {
    val resolvedAttr = TypedValue()
    val gotResolved = requireContext().theme.resolveAttribute(
        android.R.attr.homeAsUpIndicator,
        resolvedAttr,
        true
    )
    if (!gotResolved) {
        throw IllegalArgumentException("Attribute not found")
    }
    // The resource id is used here rather than data, because the attribute refers to a drawable.
    return ContextCompat
        .getDrawable(requireContext(), resolvedAttr.resourceId)
}

/**
 * Получение [ColorInt] из общих атрибутов вёрстки.
 * Если атрибут не найден, то достаёт цвет
 * по тому же идентификатору ресурса.
 */
@ColorInt
internal fun Fragment.getColorAttr(@AttrRes resId: Int) =
    runCatching { resolveThemeAttrData(resId) }.getOrElse { requireContext().getColor(resId) }

/**
 * Прячет клавиатуру.
 */
internal fun Fragment.hideKeyboard() {
    val activity: FragmentActivity = requireActivity()
    (activity.currentFocus ?: activity.window.decorView).run {
        // The insets controller is preferred. The input method manager is used only when the root
        // view has no controller.
        val action: () -> Unit = {
            val controller = rootView.windowInsetsController
            if (controller != null) {
                controller.hide(
                    WindowInsetsCompat.Type.ime()
                )
            } else {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
        // A zero delay still posts, so hiding runs after work already queued on the view.
        postDelayed(action, 0)
    }
}

fun Fragment.backPressed(
    listener: () -> Unit,
) {
    // The callback is bound to the view lifecycle, so it goes away with the view. Nothing is
    // registered without an activity.
    activity?.onBackPressedDispatcher?.addCallback(
        viewLifecycleOwner,
        FragmentBackPressedCallback(
            fragment = this,
            action = listener,
            enabled = true
        )
    )
}

/**
 * Подписывает [KeyboardBehaviourObserver] на жизненный цикл фрагмента.
 */
internal fun Fragment.observeKeyboard() {
    this.lifecycle.addObserver(
        KeyboardBehaviourObserver(
            this,
            true
        )
    )
}

/**
 * Включает или выключает светлый режим статус-бара.
 */
internal fun Fragment.setLightStatusBar(isLightMode: Boolean) {
    // Read-modify-write keeps the other flags. With flags 0x100, light mode gives 0x2100, and
    // turning it off returns 0x100.
    val flags: Int = requireActivity().window.decorView.systemUiVisibility;
    if (isLightMode) {
        requireActivity().window.decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        requireActivity().window.decorView.systemUiVisibility = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * The colour [resId] names for [fragment]: a theme attribute, or else the colour resource of that
 * id (the status bar colours are given either way).
 */
@ColorInt
fun resolveColorAttr(resId: Int, fragment: Fragment): Int = fragment.getColorAttr(resId)

/**
 * Both resolveColorAttr functions would compile to the same static JVM signature, so this one
 * needs its own JVM name.
 */
@ColorInt
@JvmName("resolveColorAttrOf")
fun Int.resolveColorAttr(fragment: Fragment): Int = fragment.getColorAttr(this)
