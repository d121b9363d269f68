/*
 * Moshi qualifier kept at runtime that wraps a single ProtoOneOf.
 */
package ru.renlero.android.messenger.framework.data.modules.atoms.proto

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ProtoOneOfCollection(val oneOf: ProtoOneOf)
