/*
 * Wraps a SearchStorage, exposed as mandatoryMarksStorage, and adds no behavior.
 */
package postings.scanner

import ru.renlero.seller.postings.postings.common.data.SearchStorage

class MandatoryMarksCache(val mandatoryMarksStorage: SearchStorage)
