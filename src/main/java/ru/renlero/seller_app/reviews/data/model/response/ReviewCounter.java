/*
 * Holds the counts of not viewed, viewed and processed reviews, read from JSON by a Moshi
 * generated adapter. Copying, equality, hashing and the text form all cover all three counts.
 */
package ru.renlero.seller_app.reviews.data.model.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ReviewCounter {
    public final int notViewedCount;
    public final int viewedCount;
    public final int processedCount;

    /**
     * The JSON keys are snake_case, so not_viewed_count, viewed_count and processed_count map onto
     * these parameters.
     */
    public ReviewCounter(@Json(name = "not_viewed_count") int notViewedCount, @Json(name = "viewed_count") int viewedCount,
            @Json(name = "processed_count") int processedCount) {
        this.notViewedCount = notViewedCount;
        this.viewedCount = viewedCount;
        this.processedCount = processedCount;
    }

    /**
     * Returns a new instance built from the given counts and leaves the receiver unchanged.
     */
    public final ReviewCounter copy(@Json(name = "not_viewed_count") int notViewedCount, @Json(name = "viewed_count") int viewedCount,
            @Json(name = "processed_count") int processedCount) {
        return new ReviewCounter(notViewedCount, viewedCount, processedCount);
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise a ReviewCounter must match on all three
        // counts.
        if (this != obj) {
            if (obj instanceof ReviewCounter) {
                ReviewCounter reviewCounter = (ReviewCounter) obj;
                return this.notViewedCount == reviewCounter.notViewedCount && this.viewedCount == reviewCounter.viewedCount && this.processedCount == reviewCounter.processedCount;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals (notViewedCount*31 + viewedCount)*31 + processedCount, because Integer.hashCode
        // returns its argument; for example, (1, 2, 3) gives 33*31 + 3 = 1026.
        return Integer.hashCode(this.processedCount) + (Integer.hashCode(this.viewedCount) + Integer.hashCode(this.notViewedCount) * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReviewCounter(notViewedCount=");
        builder.append(this.notViewedCount);
        builder.append(", viewedCount=");
        builder.append(this.viewedCount);
        builder.append(", processedCount=");
        return builder.append(this.processedCount).append(')').toString();
    }
}
