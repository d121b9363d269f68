package imageload

import com.bumptech.glide.request.target.Target

import ru.renlero.app.android.valvarel.glide.loadPriority.LoadPriority

// The priority is accepted but not kept; every call is forwarded to the wrapped target.
internal class PriorityTarget<T>(@JvmField val target: Target<T>, priority: LoadPriority) : Target<T> by target
