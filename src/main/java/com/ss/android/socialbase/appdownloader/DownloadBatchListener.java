package com.ss.android.socialbase.appdownloader;

import java.util.List;

import base.downloader.lib.download.core.model.DownloadInfo;

/**
 * 下载批次监听接口
 */
public interface DownloadBatchListener {
    /**
     * 当下载状态发生变化时回调
     * @param downloadInfo 当前下载任务的信息
     * @param isPause 下载是否暂停
     */
    void onDownloadStateChanged(DownloadInfo downloadInfo, boolean isPause);
    
    /**
     * 当下载列表发生变化时回调
     * @param downloadInfos 下载任务列表
     */
    void onDownloadListChanged(List<DownloadInfo> downloadInfos);
}
