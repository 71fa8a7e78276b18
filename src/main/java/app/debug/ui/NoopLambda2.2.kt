/*
 * Shared no-op callback, usable wherever a no-argument action is required.
 */
package app.debug.ui

/**

 * 空的Lambda实现（无操作）。

 *

 * 无参数无返回值的Lambda，以单例实现。

 */
object NoopLambda2 : () -> Unit {

    override fun invoke() {
    }
}
