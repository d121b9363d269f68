/*
 * Moshi qualifier kept at runtime, pairing a name with a class and an optional field name, which
 * is empty by default.
 */
package ru.renlero.android.messenger.framework.data.modules.atoms.proto

import com.squareup.moshi.JsonQualifier
import kotlin.reflect.KClass

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class OneOfSignature(val name: String, val type: KClass<*>, val fieldName: String = "")
