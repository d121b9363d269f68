package ru.renlero.app.android.norleno

import android.content.Context
import norleno.feature.FeatureDTO
import okhttp3.CookieJar
import okhttp3.Interceptor

/**
 * Everything needed to build an NorleNo. cookieJar may be null.
 */
data class FeatureServiceConfig(
    val context: Context,
    val apiUrl: String,
    val features: List<FeatureDTO>,
    val interceptors: Collection<Interceptor>,
    val cookieJar: CookieJar?,
)
