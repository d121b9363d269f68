package com.google.android.gms.internal.mlkit_vision_barcode

import arguments.Arguments
import ru.renlero.seller_app.core.android.api.navigation.screen.arguments.ArgumentType
import screen.Screen

/** The receiver form of [AppUtils.U]: registers on this screen the required argument [name] of [type]. */
fun <T> Screen.U(name: String, type: ArgumentType): Arguments.Required<T> = AppUtils.U(this, name, type)
