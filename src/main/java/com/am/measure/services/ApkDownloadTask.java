/*
 * Enqueues an APK download with the system DownloadManager, saving it to the public Downloads
 * folder under a name taken from the URL. It can end the process right after enqueueing. A null or
 * empty URL makes run a no-op. Any existing file at the destination is deleted first. The
 * notification stays visible after completion, and the title and description come from string
 * resources.
 */
package com.am.measure.services;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.am.measure.App;
import com.am.measure.R;

import java.io.File;

public class ApkDownloadTask implements Runnable {
    private static final String TAG = ApkDownloadTask.class.getSimpleName();
    private final String url;
    private final boolean exitAfterDownload;

    public ApkDownloadTask(String url, boolean exitAfterDownload) {
        this.url = url;
        this.exitAfterDownload = exitAfterDownload;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        Context context = App.getInstance();
        // The last path segment is used only if it ends in .apk; for example, a URL ending in
        // /d/tool.apk gives tool.apk, while one ending in /download keeps measureTool.apk.
        String[] slices = url.split("/");
        String filename = "measureTool.apk";
        if (slices.length > 0) {
            String temp = slices[slices.length - 1];
            if (temp.endsWith(".apk")) {
                filename = temp;
            }
        }
        File parent = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (parent == null) {
            // fall back to the root of external storage
            parent = Environment.getExternalStorageDirectory();
        }
        File dest = new File(parent, filename);
        // Removed so the download can write under this name; a failed delete is only logged and
        // the request is still enqueued.
        if (dest.exists()) {
            if (!dest.delete()) {
                Log.e(TAG, "run()-> delete old apk fail");
            }
        }
        Uri path = Uri.fromFile(dest);
        request.setDestinationUri(path);
        Resources resources = context.getResources();
        request.setTitle(resources.getString(R.string.update_title) + resources.getString(R.string.app_name));
        request.setDescription(resources.getString(R.string.update_description));
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // If the service is unavailable the request is dropped without notice, but the exit below
        // still runs.
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
        if (exitAfterDownload) {
            // The process ends right after enqueue returns, and the download carries on inside the
            // system service.
            System.exit(0);
        }
    }
}
