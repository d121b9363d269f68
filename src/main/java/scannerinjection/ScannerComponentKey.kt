package scannerinjection

import androidx.fragment.app.Fragment
import app.scanner.ScannerDependencies
import io.sentry.ViewTextHelpers
import ui.layout.attr.ComponentFactory

/**
 * Key of the scanner feature component (the scanner and the scanned posting's detail): builds it
 * from the [ScannerDependencies] the app publishes.
 */
object ScannerComponentKey : ComponentFactory<ScannerComponent> {

    override fun create(fragment: Fragment): ScannerComponent {
        val dependencies = ViewTextHelpers.dependenciesOf(fragment)[ScannerDependencies::class.java] as ScannerDependencies?
            ?: throw IllegalStateException("Не найдена зависимость ${ScannerDependencies::class.simpleName} для $fragment")
        return ScannerComponent(dependencies)
    }
}
