// Stand-in for cn.finalteam.okhttpfinal.HttpRequest (not served by any registry): file downloads over the
// okhttp client of OkHttpFinal, written to the target file while the callback hears of the progress.
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void download(String url, File target, FileDownloadCallback callback) {
        MAIN.post(callback::onStart);
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) { // a null or malformed url
            MAIN.post(callback::onFailure);
            return;
        }
        OkHttpFinal.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean done = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        save(body, target, callback);
                        done = true;
                    }
                } catch (IOException e) {
                    done = false;
                }
                if (!done) {
                    // a partial file is not left behind
                    target.delete();
                }
                MAIN.post(done ? callback::onDone : callback::onFailure);
            }
        });
    }

    private static void save(ResponseBody body, File target, FileDownloadCallback callback) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        long total = body.contentLength();
        long read = 0;
        int lastPercent = -1;
        long startedAt = SystemClock.elapsedRealtime();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                read += n;
                if (total > 0) {
                    int percent = (int) (read * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long elapsed = Math.max(1, SystemClock.elapsedRealtime() - startedAt);
                        long speed = read * 1000 / elapsed;
                        MAIN.post(() -> callback.onProgress(percent, speed));
                    }
                }
            }
        }
    }
}
