/*
 * Downloads a file through the system DownloadManager and reacts to its broadcasts. The
 * constructor builds a request that saves to the app's external Downloads folder as an APK, with a
 * notification. The setters adjust that request, and startDownload() queues it. The nested
 * receiver matches broadcasts against the last queued id. On completion it looks up the local file
 * and hands an APK to CommonUtils.installApk, or shows a message otherwise. The manager and the
 * download id are static and shared between the instances and the receiver.
 */
package com.misaza.app.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

public class DownloadUtil {
    /**
     * Each new instance overwrites this static manager, and the receiver uses whatever value it
     * last held.
     */
    private static DownloadManager downloadManager;
    /**
     * Only the most recently queued download is tracked. It stays 0 until startDownload() runs.
     */
    private static long downloadId;
    private final Context context;
    private DownloadManager.Request request;
    private final String fileName = "demoapp.apk";

    public DownloadUtil(Context context, String downloadUrl) {
        this.context = context;
        initRequest(downloadUrl);
    }

    private void initRequest(String downloadUrl) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(downloadUrl);
        request = new DownloadManager.Request(uri);
        //存储下载文件的目录
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        request.allowScanningByMediaScanner();// 设置可以被媒体扫描器找到
        request.setVisibleInDownloadsUi(true);// 设置可以在下载UI界面可见
        // The APK MIME type marks the file as an Android package for handling by the system.
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("DemoApp");
        request.setDescription("新版本下载中");
    }

    public DownloadManager.Request getRequest() {
        return request;
    }

    /**
     * Only the request's destination changes. The fileName field keeps its default value.
     */
    public void setFileName(String fileName) {
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
    }

    public void setDescription(CharSequence description) {
        request.setDescription(description);
    }

    public void setTitle(CharSequence title) {
        request.setTitle(title);
    }

    public void setNotificationVisibility(int visibility) {
        request.setNotificationVisibility(visibility);
    }

    /**
     * The request is queued as it stands, so any setters must be called before this.
     */
    public void startDownload() {
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * This receiver must be registered for both the notification-click action and the
     * download-complete action to handle either case.
     */
    public static class DownloadManagerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
                // A click broadcast can carry several download ids, and only the tracked id is
                // checked.
                long[] references = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
                for (long reference : references) {
                    if (reference == downloadId) {
                        checkDownloadStatus(context, intent);
                    }
                }
            } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                ToastUtils.showShort("收到下载完成广播");
                // A missing extra gives -1, which never matches a queued id.
                long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completeDownloadId == downloadId) {
                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(completeDownloadId);
                    Cursor c = downloadManager.query(query);
                    if (c != null && c.moveToFirst()) {
                        // The column holds a URI string, not a plain file path.
                        String pathUrl = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        c.close();

                        if (pathUrl != null) {
                            // The check only looks at the final characters "apk", not a full
                            // ".apk" extension.
                            if (pathUrl.endsWith("apk")) {
                                // strip the "file://" prefix
                                CommonUtils.installApk(context,
                                        pathUrl.trim().substring("file://".length()));
                            } else {
                                ToastUtils.showShort("下载完成");
                            }
                        } else {
                            // A finished download with no local URI is reported as a failure.
                            ToastUtils.showShort("下载失败");
                        }
                    } else {
                        // An empty cursor is still closed.
                        if (c != null) {
                            c.close();
                        }
                    }
                }
            }
        }

        /**
         * Only the running status produces a message. All other statuses are silent.
         */
        private void checkDownloadStatus(Context context, Intent intent) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                ToastUtils.showShort("cursor is not null ...");
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_RUNNING) {
                    ToastUtils.showShort("下载中");
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

}
