/*
 * The payload is non-null, so the first read always marks it handled.
 */
package ru.renlero.seller_app.core.base

class PayloadEvent<T : Any>(payload: T) : Event<T>(payload)
