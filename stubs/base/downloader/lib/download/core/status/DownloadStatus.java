// Stand-in for the TT download SDK's DownloadStatus (the SDK can't be had here): the type its
// listeners are told of; nothing of it is read here.
package base.downloader.lib.download.core.status;

public class DownloadStatus {
}
