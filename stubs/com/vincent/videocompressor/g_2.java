// Stand-in for the video compressor helper of com.vincent.videocompressor (the app calls it by its
// shortened name g_2, listener g_2.a_2; the library is not served by any registry). Not the real
// library: it does not transcode. For each entry it copies "path" to "destPath" on a background
// thread and marks "isSuccess" "Y" (or "N" when the copy fails); the listener is called on the main
// thread: onStart, onProgress (0..100), then onSuccess or onFail, then onResult with the entries.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class g_2 {

    public interface a_2 {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);

        void onResult(ArrayList<HashMap<String, String>> list);
    }

    public static void compressVideoLow(final ArrayList<HashMap<String, String>> list, final a_2 listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean allCopied = true;
                for (int i = 0; i < list.size(); i++) {
                    HashMap<String, String> entry = list.get(i);
                    boolean copied = copy(entry.get("path"), entry.get("destPath"));
                    entry.put("isSuccess", copied ? "Y" : "N");
                    allCopied &= copied;
                    final float percent = 100f * (i + 1) / list.size();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(percent);
                        }
                    });
                }
                final boolean success = allCopied;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                        listener.onResult(list);
                    }
                });
            }
        }, "video-compress").start();
    }

    private static boolean copy(String sourcePath, String destPath) {
        if (sourcePath == null || destPath == null) {
            return false;
        }
        File source = new File(sourcePath);
        if (!source.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destPath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            new File(destPath).delete();
            return false;
        }
    }
}
