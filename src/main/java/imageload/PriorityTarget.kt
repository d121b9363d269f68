package imageload

import n4.g_2

import ru.renlero.app.android.valvarel.glide.loadPriority.LoadPriority

// The priority is accepted but not kept; every call is forwarded to the wrapped target.
internal class PriorityTarget<T>(@JvmField val target: g_2<T>, priority: LoadPriority) : g_2<T> by target
