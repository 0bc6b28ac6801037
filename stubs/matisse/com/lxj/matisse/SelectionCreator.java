// Stand-in for Matisse's SelectionCreator (com.lxj.matisse): the options of one pick, started by forResult.
package com.lxj.matisse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the system camera writing to the chosen file, or the system image picker; the result
 * comes back through Matisse.
 */
public final class SelectionCreator {

    private final Matisse mMatisse;
    private final String mMimeType;
    private final File mCaptureFile;
    private int mMaxSelectable = 1;

    SelectionCreator(Matisse matisse, String mimeType, File captureFile) {
        mMatisse = matisse;
        mMimeType = mimeType;
        mCaptureFile = captureFile;
    }

    // The options below shape Matisse's own gallery screen, which Android's picker has no counterpart for.
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        return this;
    }

    public SelectionCreator isCrop(boolean crop) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (mCaptureFile != null) {
            Matisse.sCapturePath = mCaptureFile.getAbsolutePath();
            Context context = mMatisse.context();
            Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mCaptureFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            Matisse.sCapturePath = null;
            // The picker learns only whether several images may be picked, not the maximum that
            // Matisse enforces.
            intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mMimeType).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxSelectable > 1);
        }
        mMatisse.startForResult(intent, requestCode);
    }
}
