/*
 * Builds vector icons lazily and keeps each one in a top-level cache field. Defines Compose
 * screens that read lists and loading flags from view models, start a load in a LaunchedEffect,
 * and pass the results down to row and card composables. The countdown's running, paused and time
 * values live in OfflineTimerScreen and reach CountdownScreen only as arguments and callbacks.
 * Also holds a DAO extension that adds a timestamp to saved settings, an unzip routine that checks
 * each entry's resolved path, and an app icon loader that shows an initial letter when the icon
 * cannot be loaded.
 */
package app.ui.chart

import androidx.navigation.NavBackStackEntry
import android.os.Build
import android.os.Environment
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.debug.consistency.DeleteAppJob
import androidx.lifecycle.viewmodel.compose.viewModel
import com.oblatia.app.R
import com.oblatia.app.data.dao.BackupSettingsDao
import com.oblatia.app.data.entity.AppCategoryEntity
import com.oblatia.app.data.entity.AppInfoEntity
import com.oblatia.app.data.entity.RewardPunishmentWeekUserEntity
import com.oblatia.app.ui.debug.viewmodel.DebugAppsViewModel
import com.oblatia.app.ui.offlinetimer.OfflineTimerViewModel
import com.oblatia.app.ui.viewmodel.DebugSummaryTablesViewModel
import com.oblatia.app.utils.CategoryUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Locale
import java.util.zip.ZipInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.timer.TimerState

@JvmField
var cachedIcon: ImageVector? = null

/**
 * Holds the Filled.Block vector after its first build. It stays null until that getter is first
 * read.
 */
@JvmField
var cachedBlockIcon: ImageVector? = null

/**
 * Holds the Filled.EmojiEvents vector after its first build. It stays null until that getter is
 * first read.
 */
@JvmField
var cachedEmojiEventsIcon: ImageVector? = null

/**
 * Holds the Filled.PhoneAndroid vector after its first build. It stays null until that getter is
 * first read.
 */
@JvmField
var cachedPhoneAndroidIcon: ImageVector? = null

@JvmField
var cachedIconExtra: ImageVector? = null

/**
 * Returns a circle-with-slash icon in the standard 24-unit material viewport. The first read
 * builds the path and stores it in cachedBlockIcon, and every later read returns that same
 * instance.
 */
val Icons.Filled.Block: ImageVector
    get() {
        // The early return skips the path build once the cache is filled, so the path commands
        // below run at most once per cache fill.
        cachedBlockIcon?.let { return it }
        // The also block stores the built vector before returning it, which fills the cache for
        // the check above.
        return materialIcon(name = "Filled.Block", autoMirror = false) {
            materialPath {
                // The first subpath is the outer disc of radius 10 centred at (12,12). The curve
                // and the two reflective curves close it through its bottom, right and top points.
                moveTo(12.0f, 2.0f)
                curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
                reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
                reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
                close()
                // The second subpath traces the inner area above and to the left of the slash. Its
                // straight edge runs from (16.9,5.69) down to (5.69,16.9).
                moveTo(4.0f, 12.0f)
                curveToRelative(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                curveToRelative(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f)
                lineTo(5.69f, 16.9f)
                curveTo(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f)
                close()
                // The third subpath mirrors the second one on the other side of the slash, along
                // the edge from (7.1,18.31) to (18.31,7.1). The gap between the two straight edges
                // is the visible bar.
                moveTo(12.0f, 20.0f)
                curveToRelative(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f)
                lineTo(18.31f, 7.1f)
                curveTo(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f)
                curveToRelative(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f)
                close()
            }
        }.also { cachedBlockIcon = it }
    }

/**
 * Returns a trophy icon, cached in cachedEmojiEventsIcon on first read in the same way as the
 * Block getter.
 */
val Icons.Filled.EmojiEvents: ImageVector
    get() {
        cachedEmojiEventsIcon?.let { return it }
        return materialIcon(name = "Filled.EmojiEvents", autoMirror = false) {
            materialPath {
                // The outer outline starts at the top right of the cup. It steps in to the rim at
                // y=3, then drops through the stem, which is 2 units wide between x=11 and x=13,
                // to the base spanning x=7..17 at y=19..21.
                moveTo(19.0f, 5.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineTo(3.0f)
                horizontalLineTo(7.0f)
                verticalLineToRelative(2.0f)
                horizontalLineTo(5.0f)
                curveTo(3.9f, 5.0f, 3.0f, 5.9f, 3.0f, 7.0f)
                verticalLineToRelative(1.0f)
                curveToRelative(0.0f, 2.55f, 1.92f, 4.63f, 4.39f, 4.94f)
                curveToRelative(0.63f, 1.5f, 1.98f, 2.63f, 3.61f, 2.96f)
                verticalLineTo(19.0f)
                horizontalLineTo(7.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(10.0f)
                verticalLineToRelative(-2.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(-3.1f)
                curveToRelative(1.63f, -0.33f, 2.98f, -1.46f, 3.61f, -2.96f)
                curveTo(19.08f, 12.63f, 21.0f, 10.55f, 21.0f, 8.0f)
                verticalLineTo(7.0f)
                curveTo(21.0f, 5.9f, 20.1f, 5.0f, 19.0f, 5.0f)
                close()
                // Cuts out the left handle's opening, 2 units wide, which runs from y=7 down to
                // about y=10.82.
                moveTo(5.0f, 8.0f)
                verticalLineTo(7.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(3.82f)
                curveTo(5.84f, 10.4f, 5.0f, 9.3f, 5.0f, 8.0f)
                close()
                // Cuts out the right handle's opening, which mirrors the left one across x=12.
                moveTo(19.0f, 8.0f)
                curveToRelative(0.0f, 1.3f, -0.84f, 2.4f, -2.0f, 2.82f)
                verticalLineTo(7.0f)
                horizontalLineToRelative(2.0f)
                verticalLineTo(8.0f)
                close()
            }
        }.also { cachedEmojiEventsIcon = it }
    }

/**
 * Returns a phone icon, cached in cachedPhoneAndroidIcon on first read in the same way as the
 * Block getter.
 */
val Icons.Filled.PhoneAndroid: ImageVector
    get() {
        cachedPhoneAndroidIcon?.let { return it }
        return materialIcon(name = "Filled.PhoneAndroid", autoMirror = false) {
            materialPath {
                // The outer body spans x=5..19 and y=1..23 with corner curves of radius 3. This
                // first subpath is the whole phone silhouette.
                moveTo(16.0f, 1.0f)
                lineTo(8.0f, 1.0f)
                curveTo(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f)
                verticalLineToRelative(16.0f)
                curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                horizontalLineToRelative(8.0f)
                curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                lineTo(19.0f, 4.0f)
                curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                close()
                // Cuts out a 4-by-1 slot at x=10..14, y=20..21, below the screen.
                moveTo(14.0f, 21.0f)
                horizontalLineToRelative(-4.0f)
                verticalLineToRelative(-1.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(1.0f)
                close()
                // Cuts out the screen rectangle at x=6.75..17.25, y=4..18.
                moveTo(17.25f, 18.0f)
                lineTo(6.75f, 18.0f)
                lineTo(6.75f, 4.0f)
                horizontalLineToRelative(10.5f)
                verticalLineToRelative(14.0f)
                close()
            }
        }.also { cachedPhoneAndroidIcon = it }
    }

/**
 * Forwards the three strings to upsertSettings unchanged and adds the current wall-clock time in
 * epoch milliseconds as the fourth argument. Callers therefore never pass the timestamp
 * themselves.
 */
suspend fun BackupSettingsDao.saveSettings(s1: String, s2: String, s3: String) =
    upsertSettings(s1, s2, s3, System.currentTimeMillis())

/**
 * Shows the app list with a back button. The list and the spinner are driven by two flows on the
 * view model, and the screen itself holds no state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugAppsScreen(
    onNavigateBack: () -> Unit = {},
    appsViewModel: DebugAppsViewModel = viewModel()
) {
    // collectAsState turns each flow into Compose state, so any new emission recomposes this
    // screen and AppInfoTab.
    val apps by appsViewModel.apps.collectAsState()
    val isLoading by appsViewModel.loading.collectAsState()

    // Keyed on Unit, so loadApps runs once each time this screen enters composition. A
    // recomposition does not run it again.
    LaunchedEffect(key1 = Unit) {
        appsViewModel.loadApps()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues: PaddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The Scaffold's padding is applied on the Box so the list starts below the top bar
            // instead of under it.
            AppInfoTab(apps, isLoading, appsViewModel)
        }
    }
}

/**
 * Shows weekly records with a count card and a ranked list, reading records, categories and the
 * loading flag from the summary view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugRewardPunishmentWeekScreen(
    onNavigateBack: () -> Unit = {},
    viewModel: DebugSummaryTablesViewModel = viewModel()
) {
    val records by viewModel.weekRewards.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()

    // Runs loadData once per entry into composition. The refresh button below triggers any later
    // reloads.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("") },
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        // While loading, only the top bar and a centred spinner are shown, and the buttons and
        // list are not composed at all.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Button(
                        onClick = { viewModel.refreshData() },
                        modifier = Modifier.weight(1f),
                        enabled = !isLoading
                    ) {
                        Text("")
                    }
                    // The delete and the reload run one after the other in the same coroutine, so
                    // loadData reads the table only after deleteAll has finished. Because the work
                    // runs in viewModelScope, leaving the screen does not cancel it.
                    Button(
                        onClick = { viewModel.viewModelScope.launch { viewModel.weekUserDao.deleteAll(); viewModel.loadData() } },
                        modifier = Modifier.weight(1f),
                        enabled = !isLoading,
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF5722))
                    ) {
                        Text("")
                    }
                }
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFFE3F2FD)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // Shows the number of loaded records, such as 3 for a three-item list.
                    Text(
                        text = records.size.toString(),
                        modifier = Modifier.padding(16.dp),
                        fontWeight = FontWeight.Bold
                    )
                }
                if (records.isEmpty()) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text("")
                        }
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The rank is the list position plus one, so the first record shows 1. The
                        // title is the name of the first category whose id equals the record's
                        // catId, and it falls back to an empty string when none matches.
                        itemsIndexed(records) { index, record ->
                            RewardPunishmentWeekCard(
                                entity = record,
                                title = categories.firstOrNull { it.id == record.catId }?.name ?: "",
                                color = Color(0xFF4CAF50),
                                icon = Icons.Filled.EmojiEvents,
                                rank = index + 1
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hosts the countdown UI. The tab choice, dialog flag, running and paused flags, and the selected
 * time are all kept here with remember and passed down to CountdownScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfflineTimerScreen(
    onNavigateBack: () -> Unit,
    viewModel: OfflineTimerViewModel = viewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // remember keeps these values across recompositions only. They reset when the screen leaves
    // composition or the activity is recreated.
    var selectedTab by remember { mutableStateOf(0) }
    var showCustomTimeDialog by remember { mutableStateOf(false) }
    var isCountdownRunning by remember { mutableStateOf(false) }
    var isCountdownPaused by remember { mutableStateOf(false) }
    // Starts at 0 hours, 30 minutes and 0 seconds, so a fresh screen shows a 30-minute countdown.
    var hours by remember { mutableStateOf(0) }
    var minutes by remember { mutableStateOf(30) }
    var seconds by remember { mutableStateOf(0) }

    // refreshTimers runs on first composition and again whenever the timerStates reference on the
    // view model changes.
    LaunchedEffect(viewModel.timerStates) {
        viewModel.refreshTimers()
    }
    // loadCategories runs on first composition and again whenever the categoriesWithDuration value
    // in the UI state changes.
    LaunchedEffect(uiState.categoriesWithDuration) {
        viewModel.loadCategories()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { paddingValues: PaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                TabButton("", "", selectedTab == 0, { selectedTab = 0 }, Modifier.weight(1f))
                TabButton("", "", selectedTab == 1, { selectedTab = 1 }, Modifier.weight(1f))
            }
            Spacer(modifier = Modifier.height(16.dp))
            if (selectedTab == 0) {
                // Each callback only flips the flags held above. onStart clears the paused flag so
                // a restart never begins paused, and onStop also clears showCustomTimeDialog.
                CountdownScreen(
                    isRunning = isCountdownRunning,
                    isPaused = isCountdownPaused,
                    hours = hours,
                    minutes = minutes,
                    seconds = seconds,
                    onStart = {
                        isCountdownRunning = true
                        isCountdownPaused = false
                    },
                    onPause = { isCountdownPaused = true },
                    onResume = { isCountdownPaused = false },
                    onStop = {
                        isCountdownRunning = false
                        isCountdownPaused = false
                        showCustomTimeDialog = false
                    },
                    onTimeChange = { h, m, s ->
                        hours = h
                        minutes = m
                        seconds = s
                    }
                )
            }
        }
    }
}

/**
 * Shows small chips for one app. The category id chip is always present, a chip for an excluded
 * app appears only when isExcluded is true, and a chip for a disabled app appears only when
 * isEnabled is false.
 */
@Composable
fun StatusLabels(appInfo: AppInfoEntity) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The background is applied before the padding, so the coloured rounded box includes the
        // 4dp by 1dp inner padding around the text.
        Text(
            text = "" + appInfo.categoryId,
            modifier = Modifier
                .background(Color(0xFFF0F0F0), RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp, vertical = 1.dp),
            color = Color(0xFF999999),
            fontSize = 10.sp
        )

        // The conditional chips take no space when their flag does not apply, so the row shrinks
        // to only the chips that are present.
        if (appInfo.isExcluded) {
            Text(
                text = "",
                modifier = Modifier
                    .background(Color(0xFFF44336), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                color = Color.White,
                fontSize = 10.sp
            )
        }

        if (!appInfo.isEnabled) {
            Text(
                text = "",
                modifier = Modifier
                    .background(Color(0xFF9E9E9E), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                color = Color.White,
                fontSize = 10.sp
            )
        }
    }
}

/**
 * Shows one category with a counter, the raw usage value and a button whose action depends on
 * enabled. Its displayed value comes from headnum and is reset through the effect below.
 */
@Composable
fun TimerCard(
    category: AppCategoryEntity,
    headnum: Int,
    currentPackageUsedTimeMillis: Int,
    enabled: Boolean,
    remainingTimeSeconds: TimerState,
    onStartTimer: () -> Unit,
    onStopTimer: () -> Unit,
    viewModel: OfflineTimerViewModel
) {
    val context = LocalContext.current
    // remember has no key, so this state takes headnum only on first composition. A later change
    // to headnum is not shown unless the effect below reruns.
    val remainingState = remember { mutableStateOf(headnum) }

    // The effect reruns when enabled or remainingTimeSeconds changes. When enabled is false, it
    // copies the headnum captured at that launch into the displayed value.
    LaunchedEffect(enabled, remainingTimeSeconds) {
        if (!enabled) {
            remainingState.value = headnum
        }
    }

    // Both values are derived from the category's name through CategoryUtils and are recomputed on
    // every recomposition.
    val categoryColor = CategoryUtils.getCategoryColor(category.name)
    val categoryName = CategoryUtils.getCategoryDisplayName(category.name)

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = categoryName, fontSize = 20.sp)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = category.name, fontWeight = FontWeight.Bold, color = categoryColor)
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = remainingState.value.toString())
            Text(text = currentPackageUsedTimeMillis.toString(), fontSize = 12.sp)
            Spacer(modifier = Modifier.height(8.dp))
            // When enabled is true the button calls onStopTimer, and otherwise it calls
            // onStartTimer, so the same button both starts and stops.
            Button(
                onClick = if (enabled) onStopTimer else onStartTimer,
                colors = ButtonDefaults.buttonColors(containerColor = categoryColor)
            ) {
                Text("")
            }
        }
    }
}

/**
 * Extracts every entry of the zip file into destDirPath, creating directories as needed. Entries
 * are read one by one as a stream, and any failure throws IOException. Files written before the
 * failure are left in place.
 */
@Throws(IOException::class)
fun unzip(zipFilePath: String, destDirPath: String) {
    val destDir = File(destDirPath)
    // Creation is attempted only when the path does not already exist. A failed mkdirs throws
    // before the zip is opened.
    if (!destDir.exists() && !destDir.mkdirs()) {
        throw IOException("Failed to create destination directory: $destDirPath")
    }
    FileInputStream(zipFilePath).use { fileStream ->
        ZipInputStream(fileStream).use { zipStream ->
            while (true) {
                // nextEntry returns null after the last entry, which ends the loop.
                val entry = zipStream.nextEntry ?: break
                val outFile = File(destDir, entry.name)
                // Reject entries that would be written outside the destination directory.
                if (!outFile.canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                    // Appending the separator before the prefix test keeps a sibling such as
                    // /data/out2 from matching /data/out. An entry that resolves to the directory
                    // itself, such as "./", also fails the test and throws here.
                    throw IOException("Zip entry is trying to escape the target directory: " + entry.name)
                }
                // A directory entry that already exists as a directory is accepted, and otherwise
                // it is created.
                if (entry.isDirectory) {
                    if (!outFile.isDirectory && !outFile.mkdirs()) {
                        throw IOException("Failed to create directory: " + outFile.absolutePath)
                    }
                } else {
                    // The parent is created for file entries too, because an archive may list a
                    // file before its directory entry or may omit that entry.
                    val parentFile = outFile.parentFile
                    if (!parentFile.isDirectory && !parentFile.mkdirs()) {
                        throw IOException("Failed to create parent directory: " + parentFile.absolutePath)
                    }
                    // use closes the output file even when a read or write throws, while the outer
                    // use blocks close the zip and file streams.
                    FileOutputStream(outFile).use { outStream ->
                        val buffer = ByteArray(1024)
                        while (true) {
                            // read returns -1 at the end of the current entry, so the loop copies
                            // at most 1024 bytes per pass until the entry is exhausted.
                            val read = zipStream.read(buffer)
                            if (read <= 0) break
                            outStream.write(buffer, 0, read)
                        }
                    }
                }
                // Finishes the current entry so the next nextEntry call starts at the following
                // one.
                zipStream.closeEntry()
            }
        }
    }
}

/**
 * Shows an installed app's launcher icon, or the app name's first letter on a filled background
 * while the icon is missing or cannot be loaded.
 */
@Composable
fun AppIcon(
    packageName: String,
    appName: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val iconState = remember { mutableStateOf<Painter?>(null) }

    // Keyed on packageName, so a new package starts a new load. The previous icon stays visible
    // until the new result is assigned.
    LaunchedEffect(packageName) {
        iconState.value = withContext(Dispatchers.IO) {
            try {
                // The package manager lookup and the bitmap conversion run on the IO dispatcher.
                // Any exception, such as a package that is not installed, yields null and so the
                // letter fallback.
                BitmapPainter(context.packageManager.getApplicationIcon(packageName).toBitmap().asImageBitmap())
            } catch (e: Exception) {
                null
            }
        }
    }

    // The fill colour is used only for the fallback letter, so a loaded icon is drawn on a
    // transparent background.
    val backgroundColor = if (iconState.value == null) {
        MaterialTheme.colorScheme.primaryContainer
    } else {
        Color.Transparent
    }

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The state is read into a local so the null check and the Image call see the same value.
        val icon = iconState.value
        if (icon != null) {
            Image(
                painter = icon,
                contentDescription = appName,
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // 显示默认图标
            Text(
                text = appName.take(1).uppercase(Locale.ROOT),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Shows a display name, the package name and the status chips for one app, one above another.
 */
@Composable
fun AppInfoContent(appInfo: AppInfoEntity) {
    // Always show display name; fallback to mapped name if raw name is missing/equal to package name.
    val pkg = appInfo.packageName
    val rawName = appInfo.appName
    // The stored name is used only when it is non-empty and differs from the package name, and
    // otherwise the name is derived from the package below.
    val display = if (rawName.isNotEmpty() && rawName != pkg) {
        rawName
    } else {
        // The branches are tested top to bottom and the first matching substring wins, ignoring
        // case. For example, "com.google.android.youtube" gives "YouTube", and a package
        // containing both "chrome" and "maps" gives "Chrome".
        when {
            pkg.contains("youtube", ignoreCase = true) -> "YouTube"
            pkg.contains("chrome", ignoreCase = true) -> "Chrome"
            pkg.contains("maps", ignoreCase = true) -> "Google Maps"
            pkg.contains("gmail", ignoreCase = true) -> "Gmail"
            pkg.contains("whatsapp", ignoreCase = true) -> "WhatsApp"
            pkg.contains("wechat", ignoreCase = true) -> ""
            pkg.contains("qq", ignoreCase = true) -> "QQ"
            pkg.contains("", ignoreCase = true) -> ""
            pkg.contains("alipay", ignoreCase = true) -> ""
            pkg.contains("douyin", ignoreCase = true) -> ""
            pkg.contains("bilibili", ignoreCase = true) -> ""
            pkg.contains("netease", ignoreCase = true) -> ""
            pkg.contains("tencent", ignoreCase = true) -> ""
            pkg.contains("baidu", ignoreCase = true) -> ""
            pkg.contains("", ignoreCase = true) -> ""
            pkg.contains("", ignoreCase = true) -> ""
            pkg.contains("oppo", ignoreCase = true) -> ""
            pkg.contains("vivo", ignoreCase = true) -> ""
            pkg.contains("samsung", ignoreCase = true) -> ""
            else -> pkg.split(".").lastOrNull()?.let { segment ->
                if (segment.isNotEmpty()) {
                    segment[0].toString().uppercase(Locale.ROOT) + segment.substring(1)
                } else {
                    segment
                }
            } ?: pkg
        }
    }
    // Fills the width left over after the icon and spacer in AppInfoItem's row.
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = display,
            color = Color(0xFF212121),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = appInfo.packageName,
            color = Color(0xFF666666),
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        StatusLabels(appInfo)
    }
}

/**
 * Shows one app as a card row with a 40dp icon followed by its text details. The whole row
 * forwards taps to onClick.
 */
@Composable
fun AppInfoItem(
    appInfo: AppInfoEntity,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // clickable comes before padding, so the 12dp padding is inside the tap target and the
        // ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIcon(appInfo.packageName, appInfo.appName, Modifier.size(40.dp))
            Spacer(modifier = Modifier.width(12.dp))
            AppInfoContent(appInfo)
        }
    }
}

/**
 * Switches between a centred spinner while loading and the list of apps once loaded.
 */
@Composable
fun AppInfoTab(
    apps: List<AppInfoEntity>,
    isLoading: Boolean,
    appsViewModel: DebugAppsViewModel
) {
    if (isLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    } else {
        LazyColumn {
            // Items are not given keys, so rows are matched by position when the list changes.
            // Each tap builds a DeleteAppJob for that row's package and invokes it in the view
            // model's scope.
            items(apps) { app ->
                AppInfoItem(
                    appInfo = app,
                    onClick = { appsViewModel.viewModelScope.launch { DeleteAppJob(appsViewModel, app.packageName)() } }
                )
            }
        }
    }
}

/**
 * Shows the hours, minutes and seconds units with start, pause or resume, and stop controls. It
 * keeps no state of its own and reports every change through the callbacks.
 */
@Composable
fun CountdownScreen(
    modifier: Modifier = Modifier,
    isRunning: Boolean,
    isPaused: Boolean,
    hours: Int,
    minutes: Int,
    seconds: Int,
    onStart: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onStop: () -> Unit,
    onTimeChange: (Int, Int, Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color(0xFFF8F9FA)),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each unit reports only its own new value, and the other two are passed through
                // unchanged. For example, changing minutes to 45 at 1:30:00 calls onTimeChange(1,
                // 45, 0). The units are selectable only while the countdown is not running.
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    TimeDisplayUnit(hours, "", !isRunning) { onTimeChange(it, minutes, seconds) }
                    TimeDisplayUnit(minutes, "", !isRunning) { onTimeChange(hours, it, seconds) }
                    TimeDisplayUnit(seconds, "", !isRunning) { onTimeChange(hours, minutes, it) }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Before starting, only the start button is shown. While running, the first button
                // resumes when paused and pauses otherwise, and the second one stops.
                if (!isRunning) {
                    Button(onClick = onStart) { Text("") }
                } else {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = if (isPaused) onResume else onPause) { Text("") }
                        Button(onClick = onStop) { Text("") }
                    }
                }
            }
        }
        // The status card appears only while running, and its container colour depends on whether
        // the countdown is paused.
        if (isRunning) {
            Spacer(modifier = Modifier.height(16.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(
                    containerColor = Color(if (isPaused) 0xFFFFF3E0 else 0xFFE8F5E8)
                )
            ) {
                Text(text = "", modifier = Modifier.padding(12.dp))
            }
        }
    }
}

/**
 * Draws a 24dp filled circle holding the number in white, with an 8dp dot of the same colour 4dp
 * below it, centred in a 48dp-wide column.
 */
@Composable
fun NumberIndicator(
    number: Int,
    color: Color
) {
    Column(
        modifier = Modifier.width(48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(color, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number.toString(),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(modifier = Modifier.height(4.dp))
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(color, CircleShape)
        )
    }
}

/**
 * Writes l into the given state. Because the type parameter is declared with in, a MutableState of
 * any supertype of Boolean is accepted as well.
 */
fun setBooleanState(
    viewModel: MutableState<in Boolean>, l: Boolean
) {
    viewModel.value = l
}

/**
 * Shows one weekly record as a card with a tinted icon, the given title, the rank number and the
 * entity's toString text.
 */
@Composable
fun RewardPunishmentWeekCard(
    entity: RewardPunishmentWeekUserEntity,
    title: String,
    color: Color,
    icon: ImageVector,
    rank: Int
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = color)
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                Text(text = rank.toString(), fontSize = 12.sp, color = Color(0xFF666666))
                // Shows the whole entity through toString, so its content depends on how
                // RewardPunishmentWeekUserEntity formats itself.
                Text(text = entity.toString(), fontSize = 12.sp, color = Color(0xFF666666))
            }
        }
    }
}

/**
 * Shows a 44dp-high tab button with the icon text before the title. The selected state changes the
 * container colour, the text colour and the elevation.
 */
@Composable
fun TabButton(
    title: String,
    icon: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A selected tab uses white text on this colour with elevation 4dp, and an unselected one uses
    // grey text with elevation 1dp.
    val backgroundColor = if (selected) Color(0xFF4CAF50) else Color(0xFFF5F5F5)

    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = if (selected) 4.dp else 1.dp
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = icon)
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = title,
                color = if (selected) Color.White else Color(0xFF666666)
            )
        }
    }
}

/**
 * Shows one time value in an 80dp rounded box with its unit label below. Clicks on the box are
 * enabled only when isSelected is true.
 */
@Composable
fun TimeDisplayUnit(
    value: Int,
    unit: String,
    isSelected: Boolean,
    onRemove: (Int) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The background is applied before clickable, so the ripple stays inside the rounded 80dp
        // box.
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(Color(0xFFFF5722), RoundedCornerShape(16.dp))
                .clickable(enabled = isSelected) { },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = String.format("", value),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Text(
            text = unit,
            color = Color(0xFF666666),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
