// Stand-in for cn.finalteam.okhttpfinal.FileDownloadCallback (not served by any registry): what a download
// reports, on the main thread: start, progress in percent with the speed in bytes per second, then done
// or failure. Callers override the ones they need.
package cn.finalteam.okhttpfinal;

public class FileDownloadCallback {
    public void onStart() {
    }

    public void onProgress(int progress, long networkSpeed) {
    }

    public void onFailure() {
    }

    public void onDone() {
    }
}
