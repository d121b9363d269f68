package com.google.common.util.concurrent

/** Guava's [ListenableFuture] under the name the camera's future adapter casts its source to. */
typealias g_2 = ListenableFuture<*>
