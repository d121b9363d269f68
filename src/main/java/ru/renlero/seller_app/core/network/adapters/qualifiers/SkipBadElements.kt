/*
 * Moshi qualifier annotation that is kept at runtime so Moshi can find it by reflection when it
 * picks an adapter.
 */
package ru.renlero.seller_app.core.network.adapters.qualifiers

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipBadElements
