package soltanix

import androidx.fragment.app.Fragment
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import ui.layout.attr.InjectionRegistry

/**
 * Класс для хранения и создания компонентов фич в единичном экземпляре
 */
class FeatureComponentProvider : InjectionRegistry {

    /**
     * Entries are keyed by the factory key. Values may be null, so presence is tested with
     * containsKey and not get.
     */
    private val componentCache = mutableMapOf<String, Dependency?>()

    /** The components built so far, in the order they were first asked for. */
    val components: Collection<Dependency?>
        get() = componentCache.values

    override fun <T : Dependency?> getComponent(
        fragment: Fragment,
        featureComponentFactory: ComponentFactory<T>
    ): T {
        val key = featureComponentFactory.key
        val component = if (componentCache.containsKey(key)) {
            // A key cached with a null value throws here instead of being created again.
            val tempComponent = componentCache[key] as? T
                ?: throw IllegalArgumentException("В кеше не найден компонент")

            tempComponent
        } else {
            // A component is created once per key and then reused on later calls, even when they
            // come from another fragment.
            val tempComponent = featureComponentFactory.create(fragment)
            componentCache[key] = tempComponent

            tempComponent
        }

        return component
    }
}
