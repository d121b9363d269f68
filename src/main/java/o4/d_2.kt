package o4

import com.bumptech.glide.request.transition.Transition

/** A Glide transition as the app's image targets receive it. */
interface d_2<R> : Transition<R>
