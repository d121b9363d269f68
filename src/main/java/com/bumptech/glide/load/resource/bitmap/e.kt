package com.bumptech.glide.load.resource.bitmap

/**
 * The app's base of its Glide bitmap transformations (glide's [BitmapTransformation]); [kind] tells
 * the merged subclasses apart.
 */
abstract class e(val kind: Int) : BitmapTransformation()
