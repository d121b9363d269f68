package component

import androidx.fragment.app.Fragment
import app.di.postings.PostingsDependencies
import postings.component.PostingsComponentImpl
import ui.layout.attr.ComponentFactory

/**
 * The postings feature's component key (postings, carriages and their dialogs): the registry
 * builds one [PostingsComponentImpl] from the [PostingsDependencies] the app publishes, and the
 * feature's fragments take their view models from it.
 */
object PostingsComponentKey : ComponentFactory<PostingsComponentImpl> {
    override fun create(fragment: Fragment): PostingsComponentImpl =
        PostingsComponentImpl(fragment.findDependencies(PostingsDependencies::class.java))
}
