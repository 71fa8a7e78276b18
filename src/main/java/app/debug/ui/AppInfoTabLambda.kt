/*
 * Renders a debug statistics panel for a list of app entries as a Compose lambda, choosing its
 * layout by kind. Kind 0 shows a titled column of counts taken from the list, followed by five
 * full-width action buttons wired to the view model. Any other kind shows that same kind-0 panel
 * inside a card. The list and view model are held as given, and the counts are recomputed from the
 * list on every composition.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel

class AppInfoTabLambda(
    private val kind: Int,
    private val apps: List<AppInfoEntity>,
    private val viewModel: DebugAppsViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (this.kind) {
            0 -> {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(text = "统计信息", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    Spacer(modifier = Modifier.height(8.dp))
                    // The size counts every entry, including offline and excluded ones.
                    Text(text = StringBuilder("总应用数：").append(this@AppInfoTabLambda.apps.size).toString())
                    // Offline placeholder entries use the "com.oblatia.offline." package prefix
                    Text(text = StringBuilder("真实应用：").append(this@AppInfoTabLambda.apps.count { !it.packageName.startsWith("com.oblatia.offline.") }).toString())
                    // The two prefix tests split the list, so real plus virtual always equals the
                    // total; for example, 10 apps with 3 prefixed give 7 real and 3 virtual.
                    Text(text = StringBuilder("虚拟应用：").append(this@AppInfoTabLambda.apps.count { it.packageName.startsWith("com.oblatia.offline.") }).toString())
                    // Exclusion is counted apart from the prefix split, so one entry can be
                    // counted both as excluded and as real or virtual.
                    Text(text = StringBuilder("已排除应用：").append(this@AppInfoTabLambda.apps.count { it.isExcluded }).toString())
                    Spacer(modifier = Modifier.height(8.dp))

                    // Each button gets a DebugActionLambda built from its own index, 0 to 4 from
                    // top to bottom, plus the shared view model. Its label comes from the matching
                    // content lambda in AppInfoTabContents.
                    Button(onClick = DebugActionLambda(0, this@AppInfoTabLambda.viewModel), modifier = Modifier.fillMaxWidth(), content = AppInfoTabContents.defaultButtonContent)
                    Spacer(modifier = Modifier.height(4.dp))
                    // Buttons after the first override only the container color, taking secondary,
                    // tertiary, error and primary from the theme in turn.
                    Button(onClick = DebugActionLambda(1, this@AppInfoTabLambda.viewModel), modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary), content = AppInfoTabContents.secondaryButtonContent)
                    Spacer(modifier = Modifier.height(4.dp))
                    Button(onClick = DebugActionLambda(2, this@AppInfoTabLambda.viewModel), modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.tertiary), content = AppInfoTabContents.tertiaryButtonContent)
                    Spacer(modifier = Modifier.height(4.dp))
                    Button(onClick = DebugActionLambda(3, this@AppInfoTabLambda.viewModel), modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error), content = AppInfoTabContents.errorButtonContent)
                    Spacer(modifier = Modifier.height(4.dp))
                    Button(onClick = DebugActionLambda(4, this@AppInfoTabLambda.viewModel), modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary), content = AppInfoTabContents.primaryButtonContent)
                }
            }
            else -> {
                Card(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                    // Builds a kind-0 instance with the same list and view model and invokes it in
                    // place, so the card holds exactly the kind-0 column. This cannot recurse
                    // further, because kind 0 never reaches this branch.
                    AppInfoTabLambda(0, this@AppInfoTabLambda.apps, this@AppInfoTabLambda.viewModel).invoke()
                }
            }
        }
    }
}
