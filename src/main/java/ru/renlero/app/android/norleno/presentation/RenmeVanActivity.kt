/*
 * Shows a toolbar with an up arrow and fills the container with one of two toggle fragments,
 * chosen by the string extra "EXTRA_SCREEN_TYPE". The extra is compared against the names of the
 * RenmeVanScreenType constants. The chosen name also serves as the fragment tag, so a fragment
 * that already exists under that tag is reused rather than added again.
 */
package ru.renlero.app.android.norleno.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.renlero.app.android.norleno.presentation.abtoggleview.experiment.ExperimentsFragment
import ru.renlero.app.android.norleno.presentation.abtoggleview.feature.FeaturesFragment
import ru.renlero.seller_app.R

/**
 * Активити, на которой находится AB-Tool.
 * Фрагменты [FeaturesFragment] и [ExperimentsFragment] реализуют функционал тумблеров веток и эксперементов соответственно.
 * Если в экстре передается [RenmeVanScreenType.FEATURES], то отображается [FeaturesFragment],
 * а если [RenmeVanScreenType.EXPERIMENTS] - [ExperimentsFragment]
 *
 * @see FeaturesFragment
 * @see ExperimentsFragment
 * @see RenmeVanViewModel
 */
class RenmeVanActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ab_toggle)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // If the extras or the key are missing, the type falls back to the FEATURES name, so that
        // screen is the default.
        val type = intent.extras?.getString(
            "EXTRA_SCREEN_TYPE",
            RenmeVanScreenType.FEATURES.name
        ) ?: RenmeVanScreenType.FEATURES.name

        val fragment: Fragment?
        @Suppress("ComplexCondition")
        when (type) {
            RenmeVanScreenType.FEATURES.name -> {
                fragment = FeaturesFragment()
            }
            RenmeVanScreenType.EXPERIMENTS.name -> fragment = ExperimentsFragment()
            else -> {
                // An unknown type returns early, which leaves the toolbar in place and the
                // container empty.
                return
            }
        }

        supportFragmentManager.beginTransaction().apply {
            // After the activity is recreated, the fragment manager restores fragments by tag, so
            // one may already exist; showing it avoids adding a duplicate.
            val prevDetailsFragment = supportFragmentManager.findFragmentByTag(type)
            if (prevDetailsFragment != null) {
                show(prevDetailsFragment)
            } else {
                add(R.id.container, fragment, type)
            }
        }.commit()
    }
}
