/*
 * Draws the top app bar for the language settings page, with a bold title made from two string
 * resources and a back arrow that calls onBack. The title and icon slots are first built as
 * composable lambdas and then handed to TopAppBar.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconButton
import com.oblatia.app.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageSettingsContent(

    context: Context, onBack: () -> Unit
) {

    // The strings are read through the passed Context rather than stringResource, and the two are
    // joined with a spaced hyphen between them.
    val title: @Composable () -> Unit = {

        Text(

            context.getString(
                R.string.nav_settings
            ) + " - " + context.getString(
                R.string.settings_language
            ),

            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    val navigationIcon: @Composable () -> Unit = {

        IconButton(
            onClick = onBack
        ) {

            // The auto-mirrored arrow flips in right-to-left layouts, so it keeps pointing
            // backwards.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,

                contentDescription = context.getString(
                    R.string.action_back
                )
            )
        }
    }

    // The container and title colors come from the theme's background pair, so the bar blends into
    // the screen.
    TopAppBar(

        title = title,
        navigationIcon = navigationIcon,
        colors = TopAppBarDefaults.topAppBarColors(

            containerColor = MaterialTheme.colorScheme.background,
            titleContentColor = MaterialTheme.colorScheme.onBackground
        )
    )
}
