package messenger

import androidx.fragment.app.Fragment
import component.findDependencies
import app.messenger.di.MessengerDependencies
import heartbeat.MessengerComponent
import ui.layout.attr.ComponentFactory

/**
 * The key the messenger fragments look their feature component up by: builds [MessengerComponent]
 * from the dependencies the app publishes under [MessengerDependencies].
 */
object MessengerComponentKey : ComponentFactory<MessengerComponent> {

    override fun create(fragment: Fragment): MessengerComponent {
        val dependencies = fragment.findDependencies(MessengerDependencies::class.java) as? MessengerComponent.Dependencies
            ?: throw IllegalStateException("Не найдена зависимость ${MessengerDependencies::class.simpleName} для $fragment")
        return MessengerComponent(dependencies)
    }
}
