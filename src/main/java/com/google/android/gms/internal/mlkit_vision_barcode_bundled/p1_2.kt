package com.google.android.gms.internal.mlkit_vision_barcode_bundled

/** A supertype the app's merged helper `okhttp3.m_2` names; nothing is called through it. */
interface p1_2
