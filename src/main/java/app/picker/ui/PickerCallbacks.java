/*
 * Callbacks for an Intent, a cancellation, an error message and completion.
 */
package app.picker.ui;

import android.content.Intent;

public interface PickerCallbacks {
    void onIntent(Intent intent);

    void cancel();

    void onError(String string);

    void onDone();
}
