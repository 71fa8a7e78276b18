/*
 * Draws a category's detail view under an explicit Composer: the localized category name, one line
 * per app from the top list and then the bottom list, the extra lines, and a back button that runs
 * onBack.
 */
package details

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.callComposable
import androidx.compose.ui.res.stringResource
import com.oblatia.app.R
import androidx.compose.ui.platform.LocalContext
import com.oblatia.app.utils.DateLocalizer

/** 分类详情：使用最多与最少的应用（名称、秒数）、补充说明，返回按钮 */
object CategoryDetails {
    @JvmStatic
    fun categoryDetail(top: List<Pair<String, Long>>, bottom: List<Pair<String, Long>>, name: String, extra: List<String>, onBack: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) {
            // A null modifier falls back to the empty Modifier.
            Column(modifier ?: Modifier) {
                Text(DateLocalizer.localizeCategoryName(LocalContext.current, name))
                (top + bottom).forEach { Text(stringResource(R.string.app_minutes_line, it.first, (it.second / 60).toInt())) }
                extra.forEach { Text(it) }
                TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
            }
        }
}
