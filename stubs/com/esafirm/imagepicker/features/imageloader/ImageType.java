/*
 * Stand-in for android-image-picker's ImageType (com.github.esafirm:android-image-picker), served only
 * from JitPack and not to be had here. The app's image loader (okhttp3.m_2.l) only compares a value
 * with FOLDER to choose the placeholder.
 */
package com.esafirm.imagepicker.features.imageloader;

public enum ImageType {
    FOLDER,
    GALLERY
}
