/*
 * Renders the scaffold body of a debug data collection screen from five mutable states, a context
 * and a coroutine scope held by this class. The body is a full-size LazyColumn padded by the
 * scaffold's insets plus 16 dp, with items spaced 16 dp apart. ListContentLambda receives all
 * seven values in constructor order and builds the list items, so renderContent only supplies the
 * layout.
 */
package app.ui.composables

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import app.nav.compose.ListContentLambda
import kotlinx.coroutines.CoroutineScope

        class DebugDataCollectionScaffoldContent(
            private val firstState: MutableState<*>,
            private val secondState: MutableState<*>,
            private val thirdState: MutableState<*>,
            private val context: Context,
            private val scope: CoroutineScope,
            private val fourthState: MutableState<*>,
            private val fifthState: MutableState<*>
        ) {
            // Scaffold body of the debug data collection screen: a padded, evenly spaced list
            @Composable
            fun renderContent(paddingValues: PaddingValues) {
                // The scaffold padding comes first so content clears any bars before the fixed 16
                // dp margin is added. The cast needs ListContentLambda to be a one-argument
                // function, or it throws ClassCastException here.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(paddingValues).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    content = ListContentLambda(
                        firstState,
                        secondState,
                        thirdState,
                        context,
                        scope,
                        fourthState,
                        fifthState
                    ) as LazyListScope.() -> Unit
                )
            }
        }
