/*
 * Declares the payment type chooser dialog's route with one required string argument,
 * selectedPaymentType, that carries the currently chosen type into the dialog.
 */
package ru.renlero.seller.evdaLia.core.navigation

import com.google.android.gms.internal.mlkit_vision_barcode.requiredArgument
import kotlin.reflect.KClass
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

/**
 * рекламные кампании. бс диалог выбора типа платежа
 */
object AlnoNorPaymentTypeDialogScreen : Screen("alnoNorPaymentTypeDialog") {
    /**
     * argumentClass is String::class, so the type match yields ArgumentType.STRING, and any other
     * class would throw IllegalArgumentException during object initialisation.
     */
    val selectedPaymentTypeArgument = requiredArgument<String>(
        "selectedPaymentType",
        run {
            val argumentClass: KClass<*> = String::class
            when (argumentClass) {
                Int::class -> ArgumentType.INT
                Long::class -> ArgumentType.LONG
                Float::class -> ArgumentType.FLOAT
                Boolean::class -> ArgumentType.BOOLEAN
                String::class -> ArgumentType.STRING
                else -> throw IllegalArgumentException(
                    "Объект типа ${String::class.simpleName} не поддерживается в качестве аргумента."
                )
            }
        },
    )
}
