package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.android.api.navigation.screen.Screen
import ru.renlero.seller_app.core.android.api.navigation.screen.ScreenBuilder
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

object UnsavedProgressScreen : Screen("unsavedProgress") {
    /** Сигнал о том, что изменения не надо сохранять. */
    val dontSaveSignalKeyArg = argumentWithDefault<String>("dontSaveSignalKey", "")

    /** Ключ к аналитическому событию для primary кнопки */
    val primaryButtonAlertAnalyticsKeyArg = AppUtils.argument(this, "primaryButtonAlertAnalyticsKey")

    /** Ключ к аналитическому событию для secondary кнопки */
    val secondaryButtonAlertAnalyticsKeyArg = AppUtils.argument(this, "secondaryButtonAlertAnalyticsKey")

    /**
     * T is inferred from the default false, giving ArgumentType.BOOLEAN.
     */
    val isCopyArg = argumentWithDefault("isCopy", false)

    /** Registers an argument whose [ArgumentType] is picked from the reified type [T]. */
    private inline fun <reified T : Any> argumentWithDefault(name: String, default: T) =
        AppUtils.optionalArgument(
            this,
            name,
            default,
            when (T::class) {
                // Only these five exact classes are accepted. Any other T throws
                // IllegalArgumentException while the object initializes, so an unsupported type
                // fails on first access to the screen.
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${T::class.simpleName} не поддерживается в качестве аргумента."
                )
            }
        )

    fun createArguments(
        isCopy: Boolean?,
        dontSaveSignalKey: String?,
        primaryButtonAlertAnalyticsKey: String?,
        secondaryButtonAlertAnalyticsKey: String?
    ) = ScreenBuilder(this).apply {
        set(dontSaveSignalKeyArg, dontSaveSignalKey)
        // The analytics keys are registered through AppUtils.argument with no default value, unlike those
        // from argumentWithDefault, and are written with setDefault instead of set.
        setDefault(primaryButtonAlertAnalyticsKeyArg, primaryButtonAlertAnalyticsKey)
        setDefault(secondaryButtonAlertAnalyticsKeyArg, secondaryButtonAlertAnalyticsKey)
        set(isCopyArg, isCopy)
        build()
    }
}
