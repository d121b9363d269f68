/*
 * Exposes the platform stream auth FirstMileType here under its own name.
 */
package ru.renlero.seller_app.auth.data.model.data

typealias FirstMileType = ru.renlero.seller_app.platform_stream.api.auth.domain.model.FirstMileType
