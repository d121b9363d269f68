/*
 * Adds to p_2 a single method, o, that returns a java.lang.reflect.Type.
 */
package kotlin.jvm.internal

import java.lang.reflect.Type
import kotlin.reflect.p_2

interface g_2 : p_2 {
    fun o(): Type
}
