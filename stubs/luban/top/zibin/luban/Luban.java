// Stand-in for Luban (top.zibin.luban): compresses images into smaller JPEG files.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects paths and a target folder, then get() writes a smaller JPEG of each image into that
 * folder.
 */
public class Luban {

    private final Context mContext;
    private String mTargetDir;
    private List<String> mPaths = new ArrayList<>();

    private Luban(Context context) {
        mContext = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban load(List<String> paths) {
        mPaths = paths;
        return this;
    }

    /** Synchronous: each image is decoded at a power-of-two sample keeping its longer side near 1280 px and written as a JPEG. */
    public List<File> get() throws IOException {
        File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        List<File> files = new ArrayList<>();
        // Every image is re-encoded, however small; Luban by default returns images under 100 KB
        // unchanged.
        for (String path : mPaths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longer / (options.inSampleSize * 2) >= 1280) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("not an image: " + path);
            File file = new File(dir, System.currentTimeMillis() + "_" + files.size() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            files.add(file);
        }
        return files;
    }
}
