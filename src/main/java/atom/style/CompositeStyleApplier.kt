package atom.style

import android.content.Context
import android.view.View
import ru.renlero.seller_app.R

/**
 * Composite-применитель, применяющий все зарегистрированные StyleApplierContract.
 * Стиль к View применяется, только если он ещё не был применён (отслеживается по тегу atom_style_res).
 */
public class CompositeStyleApplier<T : View>(
    public val appliers: List<StyleApplierContract<T>>
) : StyleApplierContract<T> {
    /**
     * Null until the first apply. A repeated apply with the same id is skipped.
     */
    public var appliedStyleResId: Int? = null

    public override fun apply(styleResId: Int, context: Context) {
        if (appliedStyleResId != styleResId) {
            appliers.forEach { applier -> applier.apply(styleResId, context) }
            appliedStyleResId = styleResId
        }
    }

    public override fun applyToView(view: T) {
        val tag: Any? = view.getTag(R.id.atom_style_res)
        // The tag and the id are compared by equality. Before any apply, a null id matches an
        // untagged view, so nothing is applied.
        if (appliedStyleResId != tag) {
            appliers.forEach { applier -> applier.applyToView(view) }
            // The view is tagged with the id last read by apply, which is null if apply never ran.
            view.setTag(R.id.atom_style_res, appliedStyleResId)
        }
    }
}
