/*
 * Draws a header row for a dated group in a debug list, picking its label, icon and trailing count
 * from an integer type code. renderItem handles the odd codes 1 through 13. It wraps the content
 * in a Card with a fixed container color and builds a second instance whose code is one less, then
 * calls that instance's renderCard with the Card's ColumnScope. renderCard switches on the even
 * codes, and every branch emits a full-width Row padded by 12 dp, with a leading label and a
 * trailing text built from categories.size. Codes that renderItem does not match are passed to
 * TimerSessionsDebugScreen.timerDateHeaderCard instead.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import timersessions.TimerSessionsDebugScreen

/**
 * Immutable holder for one header: date is shown inside the label text, only the size of
 * categories is read and never its elements, and type selects the branch in renderCard or
 * renderItem.
 */
class DebugContentLambda2(
    val date: String,
    val categories: List<*>,
    val type: Int,
) {

    /**
     * Same fields with the first two parameters swapped, so a call with a List first and a String
     * second resolves here, because String is not a List<*>. Both call orders in renderItem end up
     * with identical instances.
     */
    constructor(categories: List<*>, date: String, type: Int) : this(date, categories, type)

    /**
     * Emits into the receiver scope given by the caller; renderItem passes the ColumnScope of a
     * Card. Only codes 0, 2, 4, 6, 8 and 10 have their own branch, and every other value,
     * including 12 from renderItem's code 13, takes the else layout.
     */
    @Composable
    fun renderCard(scope: ColumnScope) {
        when (type) {
            // The branches for 0, 2, 4, 8 and 10 share one layout: an outer Row holding an inner
            // Row of a 20 dp icon and a 16 sp text spaced 8 dp apart, then a 14 sp count text.
            // They differ only in the icon, the content descriptions and the text prefixes.
            0 -> with(scope) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = q.i_2.g,
                    verticalAlignment = a0.s_2.F
                ) {
                    // Groups the icon and the label so that the outer Row's arrangement spaces
                    // this pair as one unit against the trailing count.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = a0.s_2.F
                    ) {
                        Icon(
                            imageVector = z5.w_2.v(),
                            contentDescription = "\u6708\u5956\u7f5a",
                            modifier = Modifier.size(20.dp),
                            tint = r0.v_2.e
                        )
                        Text(
                            text = "\u5e74\u6708: $date",
                            color = r0.v_2.e,
                            fontSize = 16.sp,
                            fontWeight = r1.n_2.p
                        )
                    }
                    // Count text: an empty categories list still renders, showing 0 followed by
                    // the suffix.
                    Text(
                        text = "${categories.size} \u4e2a\u5206\u7c7b",
                        color = r0.v_2.e,
                        fontSize = 14.sp
                    )
                }
            }
            // Same layout as code 0, but its icon is a vector built locally and cached in a shared
            // field instead of one returned by a call.
            2 -> with(scope) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = q.i_2.g,
                    verticalAlignment = a0.s_2.F
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = a0.s_2.F
                    ) {
                        // Filled.Today icon, built once and cached
                        var todayIcon = t4.e_2.e
                        // Only the first composition that finds the shared field null builds the
                        // vector; later compositions and other instances reuse the stored object,
                        // so building on every recomposition is avoided.
                        if (todayIcon == null) {
                            todayIcon = materialIcon(name = "Filled.Today") {
                                materialPath {
                                    // Outer outline in the 24-unit icon space, traced from (19,3).
                                    // horizontalLineToRelative(-1) moves to (18,3), lineTo reaches
                                    // (18,1), -2 goes to (16,1), and +2 vertically returns to
                                    // (16,3), forming a 2-unit tab above the top edge. The same
                                    // steps form a second tab between x 6 and 8. The curves round
                                    // the corners of the body from (3,3) to (21,21).
                                    moveTo(19.0f, 3.0f)
                                    horizontalLineToRelative(-1.0f)
                                    lineTo(18.0f, 1.0f)
                                    horizontalLineToRelative(-2.0f)
                                    verticalLineToRelative(2.0f)
                                    lineTo(8.0f, 3.0f)
                                    lineTo(8.0f, 1.0f)
                                    lineTo(6.0f, 1.0f)
                                    verticalLineToRelative(2.0f)
                                    lineTo(5.0f, 3.0f)
                                    curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                                    lineTo(3.0f, 19.0f)
                                    curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                                    horizontalLineToRelative(14.0f)
                                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                    lineTo(21.0f, 5.0f)
                                    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                    close()
                                    // Second subpath outlines the rectangle from (5,8) to (19,19):
                                    // 14 units wide and 11 tall, matching the relative moves.
                                    moveTo(19.0f, 19.0f)
                                    lineTo(5.0f, 19.0f)
                                    lineTo(5.0f, 8.0f)
                                    horizontalLineToRelative(14.0f)
                                    verticalLineToRelative(11.0f)
                                    close()
                                    // Third subpath is a 5-by-5 square from (7,10) to (12,15).
                                    moveTo(7.0f, 10.0f)
                                    horizontalLineToRelative(5.0f)
                                    verticalLineToRelative(5.0f)
                                    lineTo(7.0f, 15.0f)
                                    close()
                                }
                            }
                            // Stores the built vector so that the null check above fails on every
                            // later call.
                            t4.e_2.e = todayIcon
                        }
                        Icon(
                            imageVector = todayIcon,
                            contentDescription = "\u65e5\u671f",
                            modifier = Modifier.size(20.dp),
                            tint = r0.v_2.e
                        )
                        Text(
                            text = "\u65e5\u671f: $date",
                            color = r0.v_2.e,
                            fontSize = 16.sp,
                            fontWeight = r1.n_2.p
                        )
                    }
                    Text(
                        text = "${categories.size} \u4e2a\u5206\u7c7b",
                        color = r0.v_2.e,
                        fontSize = 14.sp
                    )
                }
            }
            // Same layout as code 0, with a different icon source and label prefix.
            4 -> with(scope) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = q.i_2.g,
                    verticalAlignment = a0.s_2.F
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = a0.s_2.F
                    ) {
                        Icon(
                            imageVector = o3.l0_2.W(),
                            contentDescription = "\u5956\u7f5a",
                            modifier = Modifier.size(20.dp),
                            tint = r0.v_2.e
                        )
                        Text(
                            text = "\u5468\u5f00\u59cb: $date",
                            color = r0.v_2.e,
                            fontSize = 16.sp,
                            fontWeight = r1.n_2.p
                        )
                    }
                    Text(
                        text = "${categories.size} \u4e2a\u5206\u7c7b",
                        color = r0.v_2.e,
                        fontSize = 14.sp
                    )
                }
            }
            // The only branch without an inner Row or icon: the date is shown after a fixed
            // escaped prefix. The count suffix also differs from the other branches, so this
            // header counts a different kind of entry.
            6 -> with(scope) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = q.i_2.g,
                    verticalAlignment = a0.s_2.F
                ) {
                    Text(
                        text = "\ud83d\udcc5 $date",
                        color = r0.v_2.e,
                        fontSize = 16.sp,
                        fontWeight = r1.n_2.p
                    )
                    Text(
                        text = "${categories.size} \u4e2a\u4f1a\u8bdd",
                        color = r0.v_2.e,
                        fontSize = 14.sp
                    )
                }
            }
            // Same layout as code 0, reusing the same icon call as code 0 but with its own label
            // prefix and content description.
            8 -> with(scope) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = q.i_2.g,
                    verticalAlignment = a0.s_2.F
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = a0.s_2.F
                    ) {
                        Icon(
                            imageVector = z5.w_2.v(),
                            contentDescription = "\u6708",
                            modifier = Modifier.size(20.dp),
                            tint = r0.v_2.e
                        )
                        Text(
                            text = "\u6708\u4efd: $date",
                            color = r0.v_2.e,
                            fontSize = 16.sp,
                            fontWeight = r1.n_2.p
                        )
                    }
                    Text(
                        text = "${categories.size} \u4e2a\u5206\u7c7b",
                        color = r0.v_2.e,
                        fontSize = 14.sp
                    )
                }
            }
            // Same layout again, but the label is the date on its own, with no prefix.
            10 -> with(scope) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = q.i_2.g,
                    verticalAlignment = a0.s_2.F
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = a0.s_2.F
                    ) {
                        Icon(
                            imageVector = z5.w_2.u(),
                            contentDescription = "\u65e5\u671f",
                            modifier = Modifier.size(20.dp),
                            tint = r0.v_2.e
                        )
                        // Raw date string, unformatted; an empty date gives an empty label next to
                        // the icon.
                        Text(
                            text = date,
                            color = r0.v_2.e,
                            fontSize = 16.sp,
                            fontWeight = r1.n_2.p
                        )
                    }
                    Text(
                        text = "${categories.size} \u4e2a\u5206\u7c7b",
                        color = r0.v_2.e,
                        fontSize = 14.sp
                    )
                }
            }
            else -> with(scope) {
                // Fallback reached for any unmatched code, including 12. It matches code 4's icon
                // and label prefix and differs only in the icon's content description.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    horizontalArrangement = q.i_2.g,
                    verticalAlignment = a0.s_2.F
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = a0.s_2.F
                    ) {
                        Icon(
                            imageVector = o3.l0_2.W(),
                            contentDescription = "\u5468",
                            modifier = Modifier.size(20.dp),
                            tint = r0.v_2.e
                        )
                        Text(
                            text = "\u5468\u5f00\u59cb: $date",
                            color = r0.v_2.e,
                            fontSize = 16.sp,
                            fontWeight = r1.n_2.p
                        )
                    }
                    Text(
                        text = "${categories.size} \u4e2a\u5206\u7c7b",
                        color = r0.v_2.e,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

    /**
     * Item content for a LazyColumn. The odd code chooses the Card color and the even code that
     * the inner instance passes to renderCard.
     */
    @Composable
    fun renderItem(scope: LazyItemScope) = with(scope) {
        when (type) {
            // Pattern for each Card line: a full-width Card whose containerColor is a fixed ARGB
            // literal, and whose ColumnScope content renders a new instance with type minus one.
            // For example, 1 becomes 0 and 13 becomes 12, and 12 falls to renderCard's else
            // branch.
            1 -> Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFF7B1FA2))) { DebugContentLambda2(categories, date, 0).renderCard(this) }
            3 -> Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFF2E7D32))) { DebugContentLambda2(categories, date, 2).renderCard(this) }
            5 -> Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFF1976D2))) { DebugContentLambda2(categories, date, 4).renderCard(this) }
            // Uses the primary constructor order, date first; the result is the same as the
            // swapped form used on the neighboring lines. Codes 5 and 7 share one color, as do 1
            // and 11, and 3 and 13.
            7 -> Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFF1976D2))) { DebugContentLambda2(date, categories, 6).renderCard(this) }
            9 -> Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFFE65100))) { DebugContentLambda2(categories, date, 8).renderCard(this) }
            11 -> Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFF7B1FA2))) { DebugContentLambda2(categories, date, 10).renderCard(this) }
            // Any code not listed, including every even code, skips the Card here and passes the
            // category count, a literal 0 and the date to timerDateHeaderCard.
            13 -> Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = Color(0xFF2E7D32))) { DebugContentLambda2(categories, date, 12).renderCard(this) }
            else -> TimerSessionsDebugScreen.timerDateHeaderCard(categories.size, 0, date)
        }
    }
}
