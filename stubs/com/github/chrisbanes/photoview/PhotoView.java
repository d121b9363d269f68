/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which is served only from JitPack and
 * can't be had here. The app uses it only as the type of the image view in the chat image screen
 * (chat_image_detail_fragment: found by id and cast), so this is a plain image view without the
 * library's pinch-zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

  public PhotoView(Context context) {
    super(context);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
