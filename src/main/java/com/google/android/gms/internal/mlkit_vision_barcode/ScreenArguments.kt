package com.google.android.gms.internal.mlkit_vision_barcode

import arguments.Arguments
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

/** The receiver form of [AppUtils.requiredArgument]: registers on this screen the required argument [name] of [type]. */
fun <T> Screen.requiredArgument(name: String, type: ArgumentType): Arguments.Required<T> = AppUtils.requiredArgument(this, name, type)
