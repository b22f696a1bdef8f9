package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import base.downloader.lib.download.core.model.DownloadInfo;

/**
 * 下载通知接口
 */
public interface DownloadNotifier {
    /**
     * 处理下载信息
     * @param downloadInfo 下载信息对象
     */
    void handleDownloadInfo(DownloadInfo downloadInfo);

    /**
     * 显示安装提示
     * @param context 上下文对象
     * @param filePath 文件路径
     */
    void showInstallPrompt(Context context, String filePath);

    /**
     * 更新进度通知
     * @param notificationId 通知ID
     * @param text 通知内容
     * @param progress 进度
     * @param value 附加数值
     */
    void updateProgressNotification(int notificationId, String text, int progress, long value);

    /**
     * 显示通知
     * @param notificationId 通知ID
     * @param title 通知标题
     * @param channelName 频道名称
     * @param channelId 频道ID
     */
    void showNotification(int notificationId, String title, String channelName, String channelId);

    /**
     * 获取下载标签
     * @return 下载标签字符串
     */
    String getDownloadTag();

    /**
     * 判断是否应该通知
     * @param isFinished 是否完成
     * @return 应该通知返回true，否则返回false
     */
    boolean shouldNotify(boolean isFinished);
}
