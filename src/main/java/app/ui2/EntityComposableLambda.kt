/*
 * Recompose callback that stores the arguments of one of eleven composable calls and replays the
 * call chosen by kind. The arguments go into three Any? slots, a Long and two Ints. Each
 * constructor fixes which argument lands in first, second and third and which Int becomes changed
 * or defaultChanged, and invoke casts the slots back in that same layout, so a kind and its
 * constructor must agree. Kinds 0 and 1 send changed through updateChangedFlags. The other kinds
 * pass changed as a plain argument and flag defaultChanged instead.
 */
package app.ui2

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import app.compose.icon
import androidx.compose.runtime.Composer
import app.compose.ComposeBridge.updateChangedFlags
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppSessionUserEntity
import com.oblatia.app.data.entity.RewardPunishmentMonthUserEntity
import com.oblatia.app.data.entity.RewardPunishmentUserEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.data.entity.SummaryUsageMonthUserEntity
import com.oblatia.app.data.entity.SummaryUsageUserEntity
import com.oblatia.app.data.entity.SummaryUsageWeekUserEntity
import com.oblatia.app.data.entity.TimerSessionUserEntity

/**
 * 重组用的 lambda：保存参数，并按 kind 重新调用对应的组合函数。
 */
class EntityComposableLambda : kotlin.jvm.internal.m_2, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Three constructors fix it at 10, 5 or 9, and the other two
     * take it from the caller.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val rangeMillis: Long
    val third: Any?
    val changed: Int
    /**
     * For kinds 0 and 1 this is passed on unchanged. For every other kind it is the value OR-ed
     * with 1 and sent through updateChangedFlags.
     */
    val defaultChanged: Int

    /**
     * Layout for kind 10, the else branch. options goes to third and styles to second, and invoke
     * passes third before second, so j4.b_2.w sees them in constructor order.
     */
    constructor(
        data: b6.q0_2,
        timeMillis: Long,
        options: ImageVector,
        styles: ImageVector,
        changed: Int,
        defaultChanged: Int
    ) : super(2) {
        kind = 10
        first = data
        rangeMillis = timeMillis
        third = options
        second = styles
        this.changed = changed
        this.defaultChanged = defaultChanged
    }

    /**
     * Kind 5 layout. The Int named duration is stored as changed and passed as a plain argument,
     * while the parameter named changed becomes defaultChanged and is the flagged one. items sits
     * in second.
     */
    constructor(
        entity: AppSessionUserEntity,
        category: AppCategoryEntity,
        timeMillis: Long,
        duration: Int,
        items: List<*>,
        changed: Int
    ) : super(2) {
        kind = 5
        third = entity
        first = category
        rangeMillis = timeMillis
        this.changed = duration
        second = items
        defaultChanged = changed
    }

    /**
     * Kind 9 layout. The entity is in first and the category in second, the reverse of kinds 2–4
     * and 6–8, where the entity sits in second. duration again becomes changed.
     */
    constructor(
        entity: TimerSessionUserEntity,
        category: AppCategoryEntity,
        timeMillis: Long,
        options: ImageVector,
        duration: Int,
        changed: Int
    ) : super(2) {
        kind = 9
        first = entity
        second = category
        rangeMillis = timeMillis
        third = options
        this.changed = duration
        defaultChanged = changed
    }

    /**
     * Its layout matches branches 2–4 and 6–8: entity in second, title in first, options in third.
     * The kind passed in must match the entity's class, or the cast in invoke throws.
     */
    constructor(
        entity: Any?,
        title: String,
        timeMillis: Long,
        options: ImageVector,
        changed: Int,
        defaultChanged: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        second = entity
        first = title
        rangeMillis = timeMillis
        third = options
        this.changed = changed
        this.defaultChanged = defaultChanged
    }

    /**
     * Serves kinds 0 and 1. icon must be an ImageVector for kind 0 and a Painter for kind 1.
     */
    constructor(
        icon: Any?,
        title: String,
        modifier: Modifier,
        timeMillis: Long,
        changed: Int,
        defaultChanged: Int,
        kind: Int
    ) : super(2) {
        // Any kind other than 0 or 1 would send this layout into a branch that casts the slots to
        // other types.
        this.kind = kind
        third = icon
        first = title
        second = modifier
        rangeMillis = timeMillis
        this.changed = changed
        this.defaultChanged = defaultChanged
    }

    /**
     * The second argument must be a Number; otherwise the cast throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer, (o1 as Number).toInt())
        return Unit
    }

    /**
     * The changed parameter is never read. Every branch uses the flags saved at construction.
     */
    fun invoke(composer: Composer, changed: Int) {
        when (kind){
            // The icon branches set the lowest bit of the saved changed, so 4 becomes 5, and pass
            // defaultChanged as it is.
            0 -> icon(third as ImageVector, first as String, second as Modifier, rangeMillis, composer, updateChangedFlags(this.changed or 1), defaultChanged)
            1 -> icon(third as Painter, first as String, second as Modifier, rangeMillis, composer, updateChangedFlags(this.changed or 1), defaultChanged)
            // From here on, this.changed is an ordinary argument to the target, and defaultChanged
            // carries the flags with the lowest bit set.
            2 -> o3.l0_2.J(second as RewardPunishmentMonthUserEntity, first as String, rangeMillis, third as ImageVector, this.changed, composer, updateChangedFlags(defaultChanged or 1))
            3 -> j4.b_2.v(second as RewardPunishmentUserEntity, first as String, rangeMillis, third as ImageVector, this.changed, composer, updateChangedFlags(defaultChanged or 1))
            4 -> t4.e_2.x(second as RewardPunishmentWeekUserEntity, first as String, rangeMillis, third as ImageVector, this.changed, composer, updateChangedFlags(defaultChanged or 1))
            5 -> j4.a_2.w(third as AppSessionUserEntity, first as AppCategoryEntity, rangeMillis, this.changed, second as List<*>, composer, updateChangedFlags(defaultChanged or 1))
            6 -> z5.w_2.n(second as SummaryUsageMonthUserEntity, first as String, rangeMillis, third as ImageVector, this.changed, composer, updateChangedFlags(defaultChanged or 1))
            7 -> kotlin.jvm.internal.l_2.A(second as SummaryUsageUserEntity, first as String, rangeMillis, third as ImageVector, this.changed, composer, updateChangedFlags(defaultChanged or 1))
            8 -> l5.a_2.k(second as SummaryUsageWeekUserEntity, first as String, rangeMillis, third as ImageVector, this.changed, composer, updateChangedFlags(defaultChanged or 1))
            9 -> l5.g_2.D(first as TimerSessionUserEntity, second as AppCategoryEntity, rangeMillis, third as ImageVector, this.changed, composer, updateChangedFlags(defaultChanged or 1))
            else -> j4.b_2.w(first as b6.q0_2, rangeMillis, third as ImageVector, second as ImageVector, this.changed, composer, updateChangedFlags(defaultChanged or 1))
        }
    }
}
