package n4

import com.bumptech.glide.request.target.Target

/** A Glide target as the app's image requests pass it around. */
interface g_2<R> : Target<R>
