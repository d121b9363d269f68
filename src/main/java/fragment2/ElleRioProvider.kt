/*
 * Builds an ElleRio for a fragment from two looked-up dependencies, AppComponent and
 * CampaignDetailsSource. It throws IllegalStateException naming the missing class and the fragment
 * when either lookup returns null.
 */
package fragment2

import androidx.fragment.app.Fragment
import app.evdalia.di.ComposeUtils
import appcomponent.AppComponent
import campaign.source.CampaignDetailsSource
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import io.sentry.ViewTextHelpers

object ElleRioProvider : ComponentFactory<Any> {

    override fun create(fragment: Fragment): Dependency {
        // The lookup goes through ComposeUtils with the fragment passed twice. A null result
        // throws before the cast, so the cast only ever sees a found object.
        val appComponent = (ComposeUtils.findComponentDependency(fragment, "fragment", fragment, AppComponent::class.java)
            ?: throw IllegalStateException("Не найдена зависимость ${AppComponent::class.qualifiedName} для $fragment")) as AppComponent
        // This one is taken from the fragment's dependency map, keyed by class.
        val campaignDetailSource = (ViewTextHelpers.dependenciesOf(fragment)[CampaignDetailsSource::class.java]
            ?: throw IllegalStateException("Не найдена зависимость ${CampaignDetailsSource::class.qualifiedName} для $fragment")) as CampaignDetailsSource
        return ElleRio(
            appComponent = appComponent,
            campaignDetailSource = campaignDetailSource,
        )
    }
}
