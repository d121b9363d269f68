package ui.layout.attr

import androidx.fragment.app.Fragment
import app.localization.LocalizationProvider
import component.findDependencies
import ru.renlero.seller.localization.di.LocalizationComponent

/**
 * The language picker's component key: the registry builds one [LocalizationComponent] from what
 * the app publishes under [LocalizationProvider].
 */
object LocalizationComponentKey : ComponentFactory<LocalizationComponent> {
    override fun create(fragment: Fragment): LocalizationComponent =
        LocalizationComponent(fragment.findDependencies(LocalizationProvider::class.java))
}
