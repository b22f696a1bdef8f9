package com.ss.android.socialbase.appdownloader;

import base.downloader.lib.download.core.model.DownloadInfo;

/**
 * 下载任务回调接口
 */
public interface DownloadTaskCallback {
    /**
     * 下载任务结果回调
     * @param downloadInfo 下载任务信息
     * @param downloadResult 下载结果
     */
    void onTaskResult(DownloadInfo downloadInfo, DownloadResult downloadResult);
}
