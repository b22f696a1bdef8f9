package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * 通知构建器工厂接口
 */
public interface NotificationBuilderFactory {
    /**
     * 创建通知构建器
     * @param context 上下文对象
     * @param tag 通知标签
     * @return 创建的通知构建器对象
     */
    NotificationCompat.Builder createNotificationBuilder(Context context, String tag);
}
