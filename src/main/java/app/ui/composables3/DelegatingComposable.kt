/*
 * Re-invokes a composable target on recomposition, choosing the target by mode. Modes 0, 1 and 2
 * pass a stored ComponentModel to one of three ModelViews functions. Any other mode passes a
 * stored composable function to PlaceableExtensions.provideValue, and the first constructor always
 * selects that path with mode 3. Each call ignores the incoming changed flags and forwards
 * updateChangedFlags(rev or 1) instead, built from the revision captured at construction with its
 * lowest bit set.
 */
package app.ui.composables3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import extensions.PlaceableExtensions
import widgets.ModelViews

/**
 * 重组时以更新后的变更标记重新调用目标可组合函数。
 */
class DelegatingComposable : (Composer, Int) -> Unit {
    val mode: Int
    val scopeId: Long
    val params: Any?
    val rev: Int

    constructor(scopeId: Long, content: (Composer, Int) -> Unit, rev: Int) {
        mode = 3
        this.scopeId = scopeId
        params = content
        this.rev = rev
    }

    /**
     * Callers should pass only 0, 1 or 2 here, because any other mode casts params, which holds a
     * ComponentModel, to a function.
     */
    constructor(target: ComponentModel, scopeId: Long, rev: Int, mode: Int) {
        this.mode = mode
        params = target
        this.scopeId = scopeId
        this.rev = rev
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Composer, changed: Int) {
        when (mode) {
            0 -> ModelViews.showModel(params as ComponentModel, scopeId, input, updateChangedFlags(rev or 1))
            1 -> ModelViews.showModelSummary(params as ComponentModel, scopeId, input, updateChangedFlags(rev or 1))
            2 -> ModelViews.showModelDetail(params as ComponentModel, scopeId, input, updateChangedFlags(rev or 1))
            else -> PlaceableExtensions.provideValue(
                scopeId, params as (Composer, Int) -> Unit, input, updateChangedFlags(rev or 1)
            )
        }
    }
}
