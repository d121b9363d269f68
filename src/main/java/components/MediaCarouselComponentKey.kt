package components

import androidx.fragment.app.Fragment
import app.di3.AppComponent2
import app.navigation.NavigationDependencies
import component.findDependencies
import ru.renlero.seller.common.mediaCarousel.presentation.MediaCarouselComponent
import ui.layout.attr.ComponentFactory

/**
 * The media carousel's component key: the registry builds one [MediaCarouselComponent] from the root
 * component the app publishes under [NavigationDependencies], over the media storage the opening
 * screen fills through `MediaCarouselStore`.
 */
object MediaCarouselComponentKey : ComponentFactory<MediaCarouselComponent> {
    override fun create(fragment: Fragment): MediaCarouselComponent {
        val root = fragment.findDependencies(NavigationDependencies::class.java) as AppComponent2
        return MediaCarouselComponent(root, root.clearableState())
    }
}
