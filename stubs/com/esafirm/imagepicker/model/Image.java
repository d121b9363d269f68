/*
 * Stand-in for android-image-picker's Image model (com.github.esafirm:android-image-picker), served
 * only from JitPack and not to be had here: a picked image, whose obfuscated getter a() is the file
 * path the app's image loader (okhttp3.m_2.l) hands to Glide.
 */
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String a() {
        return path;
    }
}
