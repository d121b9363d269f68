/*
 * Media kinds, serialized by Moshi as the lowercase strings image and video.
 */
package ru.renlero.seller_app.products.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum MediaContentType {
    @Json(name = "image")
    IMAGE,
    @Json(name = "video")
    VIDEO
}
