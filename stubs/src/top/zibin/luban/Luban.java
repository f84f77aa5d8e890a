// Stand-in for Luban (top.zibin.luban): Luban, an image compressor. launch() decodes each loaded
// image on a background thread, scales it down so its longer side is at most 1280 px, turns it
// upright by its EXIF orientation and writes it as a JPEG into the target directory; images under
// the ignoreBy size (KB) or refused by the filter are handed back unchanged. The listener hears
// onStart, then onSuccess(file) or onError(e), on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private int ignoreSize = 100;
    private String targetDir;
    private CompressionPredicate predicate;
    private OnCompressListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        paths.add(path);
        return this;
    }

    /** Images of at most this many KB are not compressed. */
    public Luban ignoreBy(int size) {
        ignoreSize = size;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        for (final String path : paths) {
            mainHandler.post(() -> listener.onStart());
            // Each path gets its own new thread, so several images compress at once and their
            // callbacks may come in any order. The library's Luban runs them one after another on
            // AsyncTask's serial executor.
            new Thread(() -> {
                try {
                    final File result = compress(path);
                    mainHandler.post(() -> listener.onSuccess(result));
                } catch (final Throwable e) {
                    mainHandler.post(() -> listener.onError(e));
                }
            }, "Luban").start();
        }
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + path);
        }
        Matrix matrix = new Matrix();
        // The longer side is capped at 1280 px by sampling and then scaling. The library's Luban
        // picks its sample size from the image's aspect ratio instead, so output sizes differ from
        // this stub.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation(path));
        Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create directory " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            output.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        }
        if (output != bitmap) {
            output.recycle();
        }
        bitmap.recycle();
        return target;
    }

    private static int rotation(String path) throws IOException {
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
