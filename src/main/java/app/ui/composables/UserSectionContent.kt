/*
 * Captures the arguments of either a goal category card call or an account management card call so
 * it can be replayed with a Composer. Each constructor fixes kind and stores its arguments in
 * shared untyped fields. invoke casts those fields back according to kind. The two branches use
 * index and changedFlags differently.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.backup.SubscriptionInfo
import app.ui.account.AccountManagementCard
import com.oblatia.app.data.entity.UserEntity
import app.viewmodel.coroutines.GoalCategoryItem

// Restarts either the goal category card (kind 0) or the account management card (kind 1) on recomposition.
private class UserSectionContent : (Composer, Int) -> Unit {
    /**
     * Set only by the constructors, so it is always 0 or 1, and the else branch in invoke serves
     * only the account card.
     */
    private val kind: Int
    private var state: Any? = null
    /**
     * For kind 0 this is a plain index passed to GoalCategoryCard. For kind 1 it holds the flags
     * that invoke sets the low bit on and passes through updateChangedFlags.
     */
    private val index: Int
    private var entityOrMap: Any? = null
    private var values: Any? = null
    private val onFirstAction: Function<Unit>
    private val onSecondAction: Function<Unit>
    private val onThirdAction: Function<Unit>
    private val onFourthAction: Function<Unit>
    private val changedFlags: Int

    constructor(
        state: GoalCategoryItem,
        index: Int,
        entityOrMap: Map<String, String>,
        values: (GoalCategoryItem) -> Unit,
        onFirstAction: (GoalCategoryItem) -> Unit,
        onSecondAction: (GoalCategoryItem) -> Unit,
        onThirdAction: (GoalCategoryItem) -> Unit,
        onFourthAction: (GoalCategoryItem, Boolean) -> Unit,
        changedFlags: Int
    ) {
        kind = 0
        this.state = state
        this.index = index
        this.entityOrMap = entityOrMap
        this.values = values
        this.onFirstAction = onFirstAction
        this.onSecondAction = onSecondAction
        this.onThirdAction = onThirdAction
        this.onFourthAction = onFourthAction
        this.changedFlags = changedFlags
    }

    constructor(
        modifier: Modifier,
        entity: UserEntity,
        settings: SubscriptionInfo?,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onThirdAction: () -> Unit,
        onFourthAction: () -> Unit,
        index: Int,
        changedFlags: Int
    ) {
        // Modifier goes in state, the user in entityOrMap and the optional subscription in values,
        // matching the casts in the else branch.
        kind = 1
        this.state = modifier
        this.entityOrMap = entity
        this.values = settings
        this.onFirstAction = onFirstAction
        this.onSecondAction = onSecondAction
        this.onThirdAction = onThirdAction
        this.onFourthAction = onFourthAction
        this.index = index
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored in both branches; only stored values decide the
        // flags.
        when (kind) {
            // Here changedFlags gets its low bit set before updateChangedFlags, so 4 becomes 5.
            0 -> GoalCategoryCard(
                state as GoalCategoryItem,
                index,
                entityOrMap as Map<String, String>,
                values as (GoalCategoryItem) -> Unit,
                onFirstAction as (GoalCategoryItem) -> Unit,
                onSecondAction as (GoalCategoryItem) -> Unit,
                onThirdAction as (GoalCategoryItem) -> Unit,
                onFourthAction as (GoalCategoryItem, Boolean) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
            else -> AccountManagementCard(
                state as Modifier,
                entityOrMap as UserEntity,
                values as SubscriptionInfo?,
                onFirstAction as () -> Unit,
                onSecondAction as () -> Unit,
                onThirdAction as () -> Unit,
                onFourthAction as () -> Unit,
                composer,
                updateChangedFlags(index or 1),
                changedFlags
            )
        }
    }
}
