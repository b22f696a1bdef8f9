// Stand-in for the TT download SDK's DownloadResult (the SDK can't be had here): the type its
// task callback is told of; nothing of it is read here.
package com.ss.android.socialbase.appdownloader;

public class DownloadResult {
}
