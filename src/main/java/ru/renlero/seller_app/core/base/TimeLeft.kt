package ru.renlero.seller_app.core.base

import android.content.Context
import androidx.core.content.ContextCompat
import java.time.Duration
import ru.renlero.seller_app.R

/** The colour a time left is written in: the alert colour under an hour, else the plain text colour. */
fun Duration.timeLeftColor(context: Context): Int =
    ContextCompat.getColor(context, if (this < Duration.ofHours(1)) R.color.tomato else R.color.greyMedium)
