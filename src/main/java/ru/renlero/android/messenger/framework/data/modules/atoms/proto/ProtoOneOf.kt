/*
 * Moshi qualifier kept at runtime, grouping OneOfSignature entries under an optional label.
 */
package ru.renlero.android.messenger.framework.data.modules.atoms.proto

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ProtoOneOf(val label: String = "", val signatures: Array<OneOfSignature>)
