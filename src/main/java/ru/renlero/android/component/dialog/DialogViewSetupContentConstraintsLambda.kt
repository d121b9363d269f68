package ru.renlero.android.component.dialog

import android.view.View
import androidx.constraintlayout.widget.b_2

/**
 * Reading the property never throws; the NullPointerException is raised only when the returned
 * block is applied.
 */
internal val View.setupContentConstraints: b_2.() -> Unit
    get() {
        return {
            // The view to constrain is always missing here.
            throw NullPointerException("view")
        }
    }
