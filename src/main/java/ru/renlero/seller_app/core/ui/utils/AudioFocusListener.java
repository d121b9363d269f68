/*
 * Audio focus listener whose callback ignores every change code it receives and acts on none of
 * them.
 */
package ru.renlero.seller_app.core.ui.utils;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Focus changes are ignored.
    }
}
