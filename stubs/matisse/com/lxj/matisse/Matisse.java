// Stand-in for Matisse (com.lxj.matisse): picks images through Android's gallery picker or camera (writing via the app's FileProvider <package>.fileprovider).
package com.lxj.matisse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {

    /** A result may carry the picked paths under this key (a string array list). */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /** A result may carry the captured image's path under this key. */
    public static final String EXTRA_RESULT_CAPTURE_PATH = "extra_result_capture_path";

    /** The file the last camera capture writes; null after a gallery pick is started. */
    static String sCapturePath;
    /** Where a picked content Uri is copied to a file. */
    private static Context sContext;

    private final Activity mActivity;
    private final Fragment mFragment;

    private Matisse(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    Context context() {
        return mFragment != null ? mFragment.requireContext() : mActivity;
    }

    /** The result comes back to the activity's or fragment's onActivityResult. */
    void startForResult(Intent intent, int requestCode) {
        sContext = context().getApplicationContext();
        if (mFragment != null) mFragment.startActivityForResult(intent, requestCode);
        else mActivity.startActivityForResult(intent, requestCode);
    }

    public SelectionCreator choose(String mimeType, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeType, null);
    }

    public SelectionCreator jumpCapture(CaptureMode mode) {
        return new SelectionCreator(this, null, new File(context().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg"));
    }

    public static List<String> obtainSelectPathResult(Intent data) {
        if (data == null) return null;
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) return paths;
        if (data.getClipData() != null) {
            paths = new ArrayList<>();
            for (int i = 0; i < data.getClipData().getItemCount(); i++) paths.add(path(data.getClipData().getItemAt(i).getUri()));
            return paths;
        }
        Uri uri = data.getData();
        if (uri == null) return null;
        paths = new ArrayList<>();
        paths.add(path(uri));
        return paths;
    }

    /** A file Uri's path; a gallery's content Uri is copied into the cache first. */
    private static String path(Uri uri) {
        if (!"content".equals(uri.getScheme()) || sContext == null) return uri.getPath();
        File file = new File(sContext.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = sContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }

    public static String obtainCaptureImageResult(Intent data) {
        if (data == null) return null;
        String path = data.getStringExtra(EXTRA_RESULT_CAPTURE_PATH);
        if (path != null) return path;
        // A camera result has no Uri; the photo is in the file the capture was asked to write.
        if (data.getData() == null && data.getClipData() == null && sCapturePath != null && new File(sCapturePath).length() > 0) return sCapturePath;
        return null;
    }
}
