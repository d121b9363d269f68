/*
 * Zero-argument Action0 lambda whose invoke always throws NullPointerException without returning.
 */
package ru.renlero.tracker

import kotlin.jvm.internal.Lambda
import nf.Action0

private class OzonTrackerImplSendNotificationEvent1 : Lambda<Any?>(0), Action0 {
    override fun invoke(): Any? = throw NullPointerException()
}
