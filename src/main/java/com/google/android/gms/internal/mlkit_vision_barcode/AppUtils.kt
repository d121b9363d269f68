package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import analytics.Analytics
import analytics.AnalyticsLogger
import analytics.ButtonElement
import analytics.InputElement
import arguments.Arguments
import ru.renlero.android.uikit.common.StyleParser
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import kotlin.math.roundToInt

/**
 * The app's merged helpers that its files call: image loading, screen arguments,
 * analytics, dp and resource look-ups for views, Compose padding shorthands and small logging helpers.
 * Members taking a `mask` follow the Kotlin defaults convention: bit i set means value parameter i
 * (after the receiver) takes its default, 0.
 */
object AppUtils {

    private const val TAG = "App"

    // ---- images ----

    /**
     * Loads the picture at [url] into [imageView] with Glide, with [transformations] applied in
     * order; a null url clears the view.
     */
    @JvmStatic
    fun loadImage(
        imageView: ImageView,
        url: String?,
        transformations: List<ru.renlero.app.android.valvarel.glide.transformations.ImageTransformation> = emptyList(),
    ) {
        val glideTransformations = transformations.map {
            when (it) {
                ru.renlero.app.android.valvarel.glide.transformations.ImageTransformation.CenterCrop ->
                    com.bumptech.glide.load.resource.bitmap.CenterCrop()
                ru.renlero.app.android.valvarel.glide.transformations.ImageTransformation.CircleCrop ->
                    com.bumptech.glide.load.resource.bitmap.CircleCrop()
            }
        }
        var request = com.bumptech.glide.Glide.with(imageView).load(url)
        if (glideTransformations.isNotEmpty()) {
            request = request.transform(*glideTransformations.toTypedArray())
        }
        request.into(imageView)
    }

    // ---- results ----

    /** Rethrows the failure a [Result] holds; returns when it holds a value. */
    @JvmStatic
    fun throwIfFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }

    // ---- navigation arguments ----

    /** Registers on [screen] a required argument named [name] of [type] and returns it. */
    @JvmStatic
    fun <T> requiredArgument(screen: Screen, name: String, type: ArgumentType): Arguments.Required<T> =
        screen.registerArgument(Arguments.Required(name, type))

    /**
     * Registers on [screen] an optional argument named [name] of [type] that falls back to
     * [defaultValue] when no value is given, and returns it.
     */
    @JvmStatic
    fun <T> optionalArgument(screen: Screen, name: String, defaultValue: T?, type: ArgumentType): Arguments.NullableDefaultArgumentSpec<T> =
        screen.registerArgument(Arguments.NullableDefaultArgumentSpec(name, type, defaultValue))

    /** Registers on [screen] a required argument named [name] whose type follows [T] and returns it. */
    @JvmStatic
    inline fun <reified T : Any> argument(screen: Screen, name: String): Arguments.Required<T> = screen.argument(name)

    /** Registers on [screen] an optional string argument named [name] without a default, and returns it. */
    @JvmStatic
    @JvmName("stringArgument")
    fun argument(screen: Screen, name: String): Arguments.DefaultValue<String> =
        screen.registerArgument(Arguments.DefaultValue(name, ArgumentType.STRING, null))

    // ---- analytics ----

    /** The logger the caller names, or the app's shared one when it names the entry point itself. */
    private fun logger(analytics: Any?): AnalyticsLogger = analytics as? AnalyticsLogger ?: Analytics.instance

    /** Logs a click on the button named [name]. [analytics] is the entry point the caller names. */
    @JvmStatic
    fun logButtonClick(analytics: Any?, name: String) {
        logger(analytics).logEvent(AnalyticsEvent.UiEvent(ButtonElement(name, null)))
    }

    /** Logs the value [value] entered in the input named [name]. */
    @JvmStatic
    fun logInput(analytics: Any?, name: String, value: String?) {
        logger(analytics).logEvent(AnalyticsEvent.UiEvent(InputElement(name, value.orEmpty())))
    }

    /**
     * Logs a failed action: [error] (by default "error") of the action named [name] (by default
     * none); a bit set in [mask] (error 1, name 2) means that value keeps its default.
     */
    @JvmStatic
    fun logActionFailure(analytics: Any?, error: String?, name: String?, mask: Int) {
        val event = AnalyticsEvent.ActionEvent.ActionFailure(
            error = if (mask and 1 != 0 || error == null) "error" else error,
            name = if (mask and 2 != 0) null else name,
        )
        logger(analytics).logEvent(event)
    }

    /** Logs the failed action [error]. */
    @JvmStatic
    fun logActionFailure(analytics: Any?, error: String) {
        logActionFailure(analytics, error, null, 2)
    }

    /** Logs that the review [uuid] was marked read. */
    @JvmStatic
    fun logReviewRead(analytics: Any?, uuid: String) {
        logger(analytics).logEvent(AnalyticsEvent.ActionEvent.ActionSuccess("review_read_result", reviewParams(uuid)))
    }

    /** Logs that the question [questionId] was marked seen. */
    @JvmStatic
    fun logQuestionSeen(analytics: Any?, questionId: Int) {
        logger(analytics).logEvent(
            AnalyticsEvent.ActionEvent.ActionSuccess(
                "question_read_result",
                ru.renlero.seller_app.core.api.analytics.CustomParams.Review(
                    questionId = questionId,
                    objectType = ru.renlero.seller_app.core.api.analytics.CustomParams.Review.ObjectType.QUESTION
                )
            )
        )
    }

    /** Logs that marking the review [uuid] read failed. */
    @JvmStatic
    fun logReviewReadFailure(analytics: Any?, uuid: String) {
        logger(analytics).logEvent(AnalyticsEvent.ActionEvent.ActionFailure(name = "review_read_result", customParams = reviewParams(uuid)))
    }

    private fun reviewParams(uuid: String) =
        ru.renlero.seller_app.core.api.analytics.CustomParams.Review(uuid, objectType = ru.renlero.seller_app.core.api.analytics.CustomParams.Review.ObjectType.REVIEW)

    // ---- logging ----

    /** Logs [message] under [tag] (the app's tag when none is given). */
    @JvmStatic
    fun logInfo(tag: String?, message: String) {
        Log.i(tag ?: TAG, message)
    }

    /** Logs an error [message] under [tag] with [throwable]. */
    @JvmStatic
    fun logError(message: String?, tag: String?, throwable: Throwable?) {
        Log.e(tag ?: TAG, message.orEmpty(), throwable)
    }

    // ---- dimensions ----

    /** [dp] device-independent pixels in whole pixels of the device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** A stroke width of [dp] device-independent pixels, in whole pixels. */
    @JvmStatic
    fun strokeDpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** [dp] device-independent pixels in pixels of the device's screen. */
    @JvmStatic
    fun dpToPxFloat(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)

    /** The size of the dimension resource [dimenRes] in whole pixels. */
    @JvmStatic
    fun dimensionPixelSize(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    /** The size of the dimension resource [dimenRes] in whole pixels, read through the binding's view. */
    @JvmStatic
    fun dimensionPixelSize(binding: ViewBinding, dimenRes: Int): Int = contextOf(binding).resources.getDimensionPixelSize(dimenRes)

    // ---- resources through a view or binding ----

    /** The context of the binding's root view. */
    @JvmStatic
    fun contextOf(binding: ViewBinding): Context = binding.root.context

    /** The context of [view]. */
    @JvmStatic
    fun contextOf(view: View): Context = view.context

    /** The colour resource [colorRes] as a colour state list, read through the binding's view. */
    @JvmStatic
    fun colorStateList(binding: ViewBinding, colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(contextOf(binding), colorRes)

    /** The colour the theme attribute [attr] holds, as a colour state list, read through the binding's view. */
    @JvmStatic
    fun themeColorStateList(binding: ViewBinding, attr: Int): ColorStateList {
        val context = contextOf(binding)
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) {
            ContextCompat.getColorStateList(context, value.resourceId) ?: ColorStateList.valueOf(value.data)
        } else {
            ColorStateList.valueOf(value.data)
        }
    }

    /** The colour resource [colorRes] as a colour int. */
    @JvmStatic
    fun color(colorRes: Int, context: Context): Int = ContextCompat.getColor(context, colorRes)

    /** The string resource [stringRes] of the fragment's context. */
    @JvmStatic
    fun getString(fragment: Fragment, stringRes: Int): String = fragment.getString(stringRes)

    /** The string resource [stringRes] formatted with [formatArgs], read through the binding's view. */
    @JvmStatic
    fun getString(binding: ViewBinding, stringRes: Int, vararg formatArgs: Any?): String =
        contextOf(binding).getString(stringRes, *formatArgs)

    /** Tints the image of [imageView] with [color]. */
    @JvmStatic
    fun setImageTint(imageView: ImageView, color: Int) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }

    // ---- Compose shorthands ----

    /** Clips the content to [shape]. */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** The same padding on every side. */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

    /** The same padding on every side. */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Horizontal and vertical padding. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Int, vertical: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Horizontal and vertical padding. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Horizontal and vertical padding, either left at 0 by [mask]. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = (if (mask and 1 != 0) 0f else horizontal).dp,
            vertical = (if (mask and 2 != 0) 0f else vertical).dp,
        )

    /** Padding on each side. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** Padding on each side, any of them left at 0 by [mask]. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, mask: Int): Modifier =
        modifier.padding(
            start = (if (mask and 1 != 0) 0f else start).dp,
            top = (if (mask and 2 != 0) 0f else top).dp,
            end = (if (mask and 4 != 0) 0f else end).dp,
        )

    /** Padding on each side, any of them left at 0 by [mask]. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = (if (mask and 1 != 0) 0f else start).dp,
            top = (if (mask and 2 != 0) 0f else top).dp,
            end = (if (mask and 4 != 0) 0f else end).dp,
            bottom = (if (mask and 8 != 0) 0f else bottom).dp,
        )

    /** Start and top padding; end and bottom stay 0. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Dp, top: Dp): Modifier = modifier.padding(start = start, top = top)

    /** Padding on each side in dp, any of them left at 0 by [mask]. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start,
            top = if (mask and 2 != 0) 0.dp else top,
            end = if (mask and 4 != 0) 0.dp else end,
            bottom = if (mask and 8 != 0) 0.dp else bottom,
        )

    /** Horizontal and vertical content padding, either left at 0 by [mask]. */
    @JvmStatic
    fun paddingValues(horizontal: Float, vertical: Float, mask: Int): PaddingValues =
        PaddingValues(
            horizontal = (if (mask and 1 != 0) 0f else horizontal).dp,
            vertical = (if (mask and 2 != 0) 0f else vertical).dp,
        )

    /** [px] pixels of the device's screen in device-independent pixels. */
    @JvmStatic
    fun pxToDp(px: Int): Float = px / Resources.getSystem().displayMetrics.density

    /** The colour the theme attribute [attr] holds in [context]'s theme; -1 without a context or when the theme lacks it. */
    @JvmStatic
    fun themeColor(attr: Int, context: Context?): Int {
        val value = TypedValue()
        if (context == null || !context.theme.resolveAttribute(attr, value, true)) return -1
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    // ---- the kit's icons and colours by name ----

    /** The drawable resource the kit's icon [name] (a drawable's name in the app) stands for; null for no or an unknown name. */
    @JvmStatic
    fun iconRes(context: Context, name: String?): Int? =
        name?.takeIf { it.isNotBlank() }
            ?.let { context.resources.getIdentifier(it, "drawable", context.packageName) }
            ?.takeIf { it != 0 }

    /** The colour resource of the kit's palette colour [name] (`ozTextPrimary` ...); null for no or an unknown name. */
    @JvmStatic
    fun kitColorRes(name: String?): Int? = StyleParser.OzColor.entries.firstOrNull { it.rawValue == name }?.colorRes
}
