/*
 * PushException fixed to null ids, type UNKNOWN and no cause.
 */
package ru.renlero.seller_app.push

class InvalidExtraPushException protected constructor() : PushException(null, null, PushType.UNKNOWN, null)
