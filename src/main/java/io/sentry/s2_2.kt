/*
 * Implements a callback whose single method acts on the passed m1 according to t: it copies m.d
 * into the AtomicReference in u, copies m.b into the ObjectRef in u, or sets m.a to ERROR and,
 * when u is a non-null string, stores it under "Tag" in a nested map in m.o.
 */
package io.sentry

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

// Scope callback whose behaviour is chosen by [t]; [u] holds the captured value.
class s2_2(val u: Serializable?, val t: Int) : n1_2 {
    override fun a(m: m1) {
        when (t) {
            0 -> {
                (u as AtomicReference<Any?>).set(m.d)
            }
            1 -> {
                (u as Ref.ObjectRef<Any?>).element = m.b
            }
            else -> {
                var tag = u as String?
                m.a = SentryLevel.ERROR

                if (tag != null) {
                    val mapOf = LinkedHashMap<String?, Any>()
                    mapOf.put("Tag", tag)
                    m.o.put("Tag", mapOf)
                }
            }
        }
    }
}
