package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Sets the fragment's arguments from the given key-value pairs and returns the fragment. */
fun <T : Fragment> T.withArguments(vararg arguments: Pair<String, Any?>): T {
    this.arguments = bundleOf(*arguments)
    return this
}

/** The context of the binding's root view. */
val ViewBinding.context: Context
    get() = root.context
