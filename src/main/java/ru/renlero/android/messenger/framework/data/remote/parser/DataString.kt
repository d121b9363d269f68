package ru.renlero.android.messenger.framework.data.remote.parser

import com.squareup.moshi.JsonQualifier

/**
 * Marks a field whose JSON value (object, array or scalar) is kept as its raw JSON text, to be
 * parsed later into the class the caller asks for.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class DataString
