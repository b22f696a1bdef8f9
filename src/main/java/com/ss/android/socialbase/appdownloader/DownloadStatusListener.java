package com.ss.android.socialbase.appdownloader;

import base.downloader.lib.download.core.model.DownloadInfo;
import base.downloader.lib.download.core.status.DownloadStatus;

/**
 * 下载状态监听接口
 */
public interface DownloadStatusListener {
    /**
     * 当下载状态发生变化时回调
     * @param downloadInfo 下载任务信息
     * @param downloadStatus 下载状态
     * @param status 状态值
     */
    void onStatusUpdate(DownloadInfo downloadInfo, DownloadStatus downloadStatus, int status);
}
