package app.viewmodel.coroutines;

/** 更新下载的状态：Idle、Downloading、DownloadStarted、Error */
public abstract class DownloadState {
}
