/*
 * Launches the image picker from a Fragment. FragmentStarter fills a default ImagePickerConfig in
 * its constructor, and callers may change config before calling start(). start() clears
 * AlertMapperResult.current, enforces the return-mode rule, and starts ImagePickerActivity for a
 * result, with the config under the ImagePickerConfig extra.
 */
package app.picker.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;

import app.permission.AlertMapperResult;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.features.ImagePickerSavePath;
import com.esafirm.imagepicker.features.ReturnMode;

import java.util.ArrayList;

public abstract class PickerStarter {

    public ImagePickerConfig config;

    public static final class FragmentStarter extends PickerStarter {

        public final Fragment fragment;

        public FragmentStarter(Fragment context) {
            this.fragment = context;
            context.g0();
            ImagePickerConfig pickerConfig = new ImagePickerConfig();
            pickerConfig.C = 2;
            pickerConfig.D = 999;
            pickerConfig.J = true;
            pickerConfig.F = false;
            pickerConfig.w = new ArrayList<>();
            pickerConfig.t = ImagePickerSavePath.v;
            // ReturnMode.NONE passes the check in start() whatever value C holds.
            pickerConfig.u = ReturnMode.NONE;
            pickerConfig.v = true;
            this.config = pickerConfig;
        }

        public final void start() {
            t_2 activity = this.fragment.p();
            this.config.getClass();
            AlertMapperResult.current = null;
            ImagePickerConfig pickerConfig = this.config;
            if (pickerConfig == null) {
                throw new IllegalStateException("ImagePickerConfig cannot be null");
            } else {
                // When C is not 1, GALLERY_ONLY and ALL are rejected: with the default C of 2 and
                // u set to ALL, start() throws IllegalStateException, while with NONE it launches.
                if (pickerConfig.C != 1) {
                    ReturnMode returnMode = pickerConfig.u;
                    if (returnMode == ReturnMode.GALLERY_ONLY || returnMode == ReturnMode.ALL) {
                        throw new IllegalStateException("ReturnMode.GALLERY_ONLY and ReturnMode.ALL is only applicable in Single Mode!");
                    }
                }
                Intent intent = new Intent(activity, ImagePickerActivity.class);
                intent.putExtra("ImagePickerConfig", pickerConfig);
                // 553 is the request code for the picker result
                this.fragment.n0(intent, 553);
            }
        }
    }
}
