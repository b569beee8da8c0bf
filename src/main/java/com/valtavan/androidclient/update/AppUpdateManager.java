/*
 * Downloads an app update APK with the system DownloadManager and launches its installer, falling
 * back to an app market or a browser. startDownload checks the previous download's status, then
 * enqueues a new one into an UpdateApk folder under the app's external downloads directory;
 * installApk opens the saved file. downloadId, apkFile and downloadUri are shared state across
 * these calls. Any install or download failure ends in openDownloadUrl, which needs downloadUri
 * set first by startDownload or openUpdateUrl.
 */
package com.valtavan.androidclient.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.ChannelUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.config.Config;

import java.io.File;
import java.lang.ref.WeakReference;

public class AppUpdateManager {

    /**
     * Process-wide instance created lazily by getInstance; the constructor is still public, so
     * extra instances can exist.
     */
    private static AppUpdateManager instance;
    /**
     * Weak so the manager does not keep a Context alive; getInstance replaces it once the old one
     * has been collected.
     */
    private WeakReference<Context> contextRef;
    private DownloadManager downloadManager;
    /**
     * -1 means no download is tracked; enqueue sets it, while a failed status or cancelDownload
     * resets it.
     */
    private long downloadId = -1;
    private String fileName;
    private File apkFile;
    Uri downloadUri;
    private String downloadDir;//apk下载目录

    /**
     * The UpdateApk folder is cleared only here, so through getInstance it happens once per
     * process, at first creation.
     */
    public AppUpdateManager(Context context) {
        contextRef = new WeakReference<>(context);
        downloadManager = (DownloadManager) contextRef.get().getSystemService(Context.DOWNLOAD_SERVICE);
        String channel = ChannelUtil.getChannel(contextRef.get());//获得渠道名
        // Example: channel "abc" gives abc_v9_4_0_DemoApp.apk.
        fileName = channel + "_v9_4_0_DemoApp.apk";
        downloadDir = contextRef.get()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .getPath() + "/UpdateApk";
        apkFile = new File(downloadDir, fileName);
        //每次创建都删除本地保存的文件
        if (apkFile.getParentFile().exists()) {
            deleteFile(apkFile.getParentFile());
        }
    }

    /**
     * A later call with a new context only takes effect once the stored one is gone;
     * downloadManager stays bound to the first context's service.
     */
    public static AppUpdateManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppUpdateManager(context);
        } else if (instance.contextRef.get() == null) {
            instance.contextRef = new WeakReference<>(context);
        }
        return instance;
    }

    public void setApkFile(File apkFile) {
        this.apkFile = apkFile;
    }

    /**
     * Returns false when the tracked download already succeeded (installing it instead) or is
     * still pending or running; a failed one is removed and its id cleared so that a new download
     * may start. With no tracked id, or a cursor with no row, it returns true.
     */
    public boolean shouldStartDownload() {
        boolean startDownload = true;
        if (downloadId !=-1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            if (null != cursor && cursor.moveToFirst()) {
                int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = cursor.getInt(statusIndex);
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    startDownload = false;
                    installApk();
                    Logger.e("已经下载成功");
                } else if (DownloadManager.STATUS_FAILED == status) {
                    downloadManager.remove(downloadId);
                    downloadId = -1;
                    Logger.e("当前id下载失败");
                } else {
                    startDownload = false;
                    NToast.showToast(contextRef.get(), "正在下载中，请勿重复操作");
                }
                Logger.e("COLUMN_STATUS:" + status);
            }
            // Closed on every path, including an empty cursor.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return startDownload;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public long getDownloadId() {
        return downloadId;
    }

    /**
     * 安装apk
     */
    public void installApk() {
        // If there is no file yet, or it was deleted, the market or browser opens instead.
        if (apkFile == null || !apkFile.exists()) {
            openDownloadUrl();
            return;
        }
        try {
            Intent intent = new Intent();
            //执行动作
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(contextRef.get(), Config.FILE_PROVIDER_AUTHORITY, apkFile);
            } else {
                uri = Uri.fromFile(apkFile);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Logger.e("path:" + apkFile.getAbsolutePath());
            Logger.e("uri:" + uri.toString());
            //执行的数据类型
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            //跳转安装页面
            contextRef.get().startActivity(intent);
        } catch (Exception e) {
            ExceptionReportUtil.report(AppUpdateManager.class, e, "应用更新apk安装失败");
            //改为跳转下载
            openDownloadUrl();
        }
    }

    /**
     * Resets downloadId even when nothing was tracked, then sends the user to the download URL.
     */
    public void cancelDownload() {
        //取消下载任务
        if (downloadId != -1) {
            downloadManager.remove(downloadId);
        }
        downloadId = -1;
        openDownloadUrl();
    }

    /**
     * 递归删除文件或目录
     */
    public boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /**
     * 开始下载文件
     */
    public void startDownload(String url, String title, String description) {
        try {
            downloadUri = Uri.parse(url);
            // downloadUri is set before this check so the install fallback inside it can open the
            // same URL.
            if (!shouldStartDownload()) {
                return;
            }
            // Re-created so that a path changed through setApkFile does not outlive a new
            // download.
            apkFile = new File(downloadDir, fileName);
            Logger.e("filePath:" + downloadDir);
            Logger.e("fileName:" + fileName);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            //设置通知栏标题
            request.setTitle(title);
            request.setDescription(description);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            //保存到应用外部文件目录下
            request.setDestinationInExternalFilesDir(contextRef.get(), Environment.DIRECTORY_DOWNLOADS + "/"+"UpdateApk", fileName);
            //设置文件类型
            request.setMimeType("application/vnd.android.package-archive");
            //开始下载
            downloadId = downloadManager.enqueue(request);
            Logger.d("download:" + downloadId);
        } catch (Exception e) {
            ExceptionReportUtil.report(AppUpdateManager.class, e, "应用更新启动下载失败");
            // Any failure to queue drops the tracked id and falls back to opening the URL.
            cancelDownload();
        }
    }

    /**
     * 打开应用市场或在浏览器中下载
     */
    public void openDownloadUrl() {
        // On Xiaomi devices the app market page for this package opens instead of the URL.
        if (Utils.isXiaomiDevice()) {
            Utils.openMarket(contextRef.get(), contextRef.get().getPackageName(), null);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", downloadUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contextRef.get().startActivity(intent);
        }
    }

    /**
     * 打开应用市场或在浏览器中下载
     */
    public void openUpdateUrl(String url) {
        // An empty url keeps the previous downloadUri; otherwise this behaves like
        // openDownloadUrl.
        if (!TextUtils.isEmpty(url)) {
            downloadUri = Uri.parse(url);
        }
        if (Utils.isXiaomiDevice()) {
            Utils.openMarket(contextRef.get(), contextRef.get().getPackageName(), null);
        } else {
            Intent intent = new Intent("android.intent.action.VIEW", downloadUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contextRef.get().startActivity(intent);
        }

    }
}
