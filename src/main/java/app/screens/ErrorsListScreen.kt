package app.screens

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import arguments.Arguments
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType

/**
 * The media errors list dialog; the errors themselves come from the media cache, only whether they are the video's travels here.
 */
object ErrorsListScreen : navigation.screen.Screen("errorsList") {

    val isVideoArg: Arguments.NullableDefaultArgumentSpec<Boolean> =
        AppUtils.optionalArgument(this, "isVideo", false, argumentType<Boolean>())

    // Maps the argument's value type to the navigation argument type.
    private inline fun <reified T : Any> argumentType(): ArgumentType = when (T::class) {
        Int::class -> ArgumentType.INT
        Long::class -> ArgumentType.LONG
        Float::class -> ArgumentType.FLOAT
        Boolean::class -> ArgumentType.BOOLEAN
        String::class -> ArgumentType.STRING
        else -> throw IllegalArgumentException(
            "Объект типа ${T::class.simpleName} не поддерживается в качестве аргумента."
        )
    }
}
