package ru.renlero.android.component.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Reading the property never throws; the NullPointerException is raised only when the returned
 * block is applied.
 */
internal val View.addCloseButton: ConstraintSet.() -> Unit
    get() {
        return {
            // The view to constrain is always missing here.
            throw NullPointerException("view")
        }
    }
