/*
 * A one-shot result in which both the payload type and the result itself are Java Serializable.
 */
package ru.renlero.seller_app.core.android.api.navigation.commands

import java.io.Serializable

class SerializableNavResult<T : Serializable>(val takenPayload: T) : BaseNavResult<T>(takenPayload), Serializable
