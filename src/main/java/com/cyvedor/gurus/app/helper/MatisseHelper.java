/*
 * Both entry points build a PictureSelector request that shows only images and loads them through
 * the shared GlideEngine. The chosen LocalMedia list comes back through the listener passed to
 * forResult.
 */
package com.cyvedor.gurus.app.helper;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/**
 * Opens the picture selector on the album, for an avatar or for screenshots.
 */
public class MatisseHelper {

    /** One picture, cropped under a round mask. */
    public static void openAvatar(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // SINGLE mode together with isEnableCrop sends the one chosen picture through the cropper
        // before the listener gets it; circleDimmedLayer only changes how the crop overlay looks.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isEnableCrop(true)
                .circleDimmedLayer(true)
                .forResult(listener);
    }

    /** Up to maxNum pictures, uncropped. */
    public static void openImages(Activity activity, int maxNum, OnResultCallbackListener<LocalMedia> listener) {
        // maxNum goes to maxSelectNum unchanged, so it is the caller's job to pass a positive
        // limit.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(maxNum)
                .forResult(listener);
    }
}
