/*
 * Defines the hintAttrs screen and its six typed arguments, four text values and two flags. The
 * argument objects are built once, when HintAttrsArgs is first initialized, and create() fills a
 * ScreenBuilder with them in a fixed order and then validates it.
 */
package screen2

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen
import screen.ScreenBuilder

// Maps the argument's Kotlin type to its navigation argument type.
private inline fun <reified T : Any> argumentType(): ArgumentType =
    when (T::class) {
        // Only these five classes are mapped; any other type throws IllegalArgumentException at
        // the call, and this file calls it only with String and Boolean.
        Int::class -> ArgumentType.INT
        Long::class -> ArgumentType.LONG
        Float::class -> ArgumentType.FLOAT
        Boolean::class -> ArgumentType.BOOLEAN
        String::class -> ArgumentType.STRING
        else -> throw IllegalArgumentException(
            "\u041e\u0431\u044a\u0435\u043a\u0442 \u0442\u0438\u043f\u0430 " +
                T::class.simpleName +
                " \u043d\u0435 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u0432 \u043a\u0430\u0447\u0435\u0441\u0442\u0432\u0435 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u0430."
        )
    }

object HintAttrsArgs : Screen("hintAttrs") {
    /**
     * Text arguments pass an empty string as the third value, and flags pass false.
     */
    val titleArg = AppUtils.optionalArgument(
        this,
        "title",
        "",
        argumentType<String>(),
    )
    val hintArg = AppUtils.optionalArgument(
        this,
        "hint",
        "",
        argumentType<String>(),
    )
    val errorsArg = AppUtils.optionalArgument(
        this,
        "errors",
        "",
        argumentType<String>(),
    )
    val warningsArg = AppUtils.optionalArgument(
        this,
        "warnings",
        "",
        argumentType<String>(),
    )
    val isAspectArg = AppUtils.optionalArgument(
        this,
        "isAspect",
        false,
        argumentType<Boolean>(),
    )
    val isModelArg = AppUtils.optionalArgument(
        this,
        "isModel",
        false,
        argumentType<Boolean>(),
    )

    /**
     * title and hint are required, while errors and warnings may be null; for example,
     * create("Size", "Pick one") puts null for both and false for each flag.
     */
    fun create(
        title: String,
        hint: String,
        errors: String? = null,
        warnings: String? = null,
        isAspect: Boolean = false,
        isModel: Boolean = false,
    ): ScreenBuilder<HintAttrsArgs> =
        ScreenBuilder(HintAttrsArgs).apply {
            put(titleArg, title)
            put(hintArg, hint)
            put(errorsArg, errors)
            put(warningsArg, warnings)
            put(isAspectArg, isAspect)
            put(isModelArg, isModel)
            // validate() runs after all six puts, so it sees every value.
            validate()
        }
}
