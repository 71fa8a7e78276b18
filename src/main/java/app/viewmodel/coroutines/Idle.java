/*
 * Download state with no data, shared as the singleton INSTANCE.
 */
package app.viewmodel.coroutines;

/**
 * 空闲状态
 */

public final class Idle extends DownloadState {
    public static final Idle INSTANCE = new Idle();
}
