package com.oblatia.app

import android.Manifest
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Service
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowUsageStatsManager
import stubs.server.AppServer
import java.io.File
import java.nio.file.Paths
import java.util.concurrent.TimeUnit
import java.io.FileOutputStream

/**
 * The start command: launches the app under Robolectric from its manifest, Application and
 * MainActivity, with the server stand-in (stubs/server) running on this machine, and runs the
 * steps given in the system property "steps" (separated by ';'):
 *   tap:TEXT          click the node showing TEXT (or described as TEXT); tap:TEXT#N the N-th of them
 *   type:TEXT=VALUE   clear the field showing TEXT and type VALUE
 *   back              press back (on a screen opened for a result, such as Google sign-in: leave it, cancelled)
 *   code:TEXT         type the SMS code the server stand-in last sent into the field showing TEXT
 *                     (a stand-in started alone: the last one in the file of its output named by oblatia.server.log)
 *   restart           restart the activity (as after a change of language)
 *   wait:N            let N seconds pass (real time for background work, then app time)
 *   grant:usage|notifications|overlay   grant a special permission
 *   feed:FILE         install apps and add usage events from FILE, lines
 *                     "app,PACKAGE,LABEL" and "event,PACKAGE,TYPE,MILLIS_AGO" (TYPE 1 resumed, 2 paused)
 * After the launch and after each step it prints the screen's text and content descriptions in
 * order and saves target/screens/NN.png. It plays the OS's part: the services the app starts or
 * stops are created, started and destroyed (see runServices), on a phone-sized screen (320×891 dp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone's height (891 dp); Robolectric keeps its 320 dp width, as with a wider one a Compose dialog
// holding a text field never gets idle under Robolectric (robolectric/robolectric#8460)
@Config(qualifiers = "+h891dp")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun start() {
        // 本机的服务器替身（stubs/server），应用经系统属性 oblatia.server.url 连接它；已给出地址时用那台（单独运行的替身，跨次启动保留账号和备份）
        val server = if (System.getProperty("oblatia.server.url") != null) null
            else AppServer(0, Paths.get("stubs/server/update.json")).apply { start() }
        server?.let { System.setProperty("oblatia.server.url", it.baseUrl()) }
        install()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        runServices()
        var index = 0
        show(scenario, index++, "start")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            runStep(scenario, step)
            show(scenario, index++, step)
        }
        scenario.close()
        services.values.forEach { it.destroy() }
        server?.stop()
    }

    private fun runStep(scenario: ActivityScenario<MainActivity>, step: String) {
        val name = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        when (name) {
            "tap" -> {
                val text = arg.substringBeforeLast('#')
                val nth = arg.substringAfterLast('#', "1").toIntOrNull()?.takeIf { '#' in arg } ?: 1
                val matcher = hasText(text).or(hasContentDescription(text))
                // 懒加载列表里还没组合的项：先让可滚动的列表滚到它
                if (compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
                    compose.onAllNodes(hasScrollToNodeAction()).run {
                        (0 until fetchSemanticsNodes().size).firstOrNull { runCatching { get(it).performScrollToNode(matcher) }.isSuccess }
                    }
                compose.onAllNodes(matcher, useUnmergedTree = true)[nth - 1].apply { runCatching { performScrollTo() } }.performClick()
            }
            // one action on the node found (a field showing its value no longer shows TEXT once cleared); TEXT#N the N-th
            "type" -> arg.substringBefore('=').let { target ->
                val nth = target.substringAfterLast('#', "1").toIntOrNull()?.takeIf { '#' in target } ?: 1
                compose.onAllNodes(hasText(target.substringBeforeLast('#')))[nth - 1].performTextReplacement(arg.substringAfter('='))
            }
            "back" -> scenario.onActivity {
                val opened = shadowOf(it).nextStartedActivityForResult
                if (opened != null) shadowOf(it).receiveResult(opened.intent, android.app.Activity.RESULT_CANCELED, null) else it.onBackPressedDispatcherCompat()
            }
            "restart" -> scenario.recreate()
            // 单独运行的替身把验证码打印到它的输出；其输出写入的文件由 oblatia.server.log 给出
            "code" -> compose.onNodeWithText(arg).performTextInput(System.getProperty("oblatia.server.log")
                ?.let { log -> File(log).readLines().last { "SMS code" in it }.substringAfterLast(": ") } ?: AppServer.lastSmsCode.orEmpty())
            "wait" -> settle(arg.toDouble())
            "grant" -> grant(arg)
            "feed" -> feed(File(arg))
            else -> println("START: unknown step '$step'")
        }
        compose.waitForIdle()
        runServices() // time passes only in wait steps
    }

    /**
     * Lets SECONDS pass in slices: background work (network, database, services' coroutines) runs in
     * real time, the main looper and the compose clock follow, and after each slice the services
     * the app asked for are run.
     */
    private fun settle(seconds: Double) {
        repeat((seconds * 10).toInt().coerceAtLeast(1)) {
            Thread.sleep(100)
            runServices()
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(100)
            runServices()
        }
    }

    private val services = LinkedHashMap<Class<*>, ServiceController<out Service>>()
    private val lastStartId = HashMap<Class<*>, Int>()

    /**
     * The OS's part for services: each startService/startForegroundService the app made creates the
     * service if it isn't running and hands it the intent (onStartCommand with the next start id);
     * each stopService, and a stopSelf for the last start id, destroys it. The running ones are what
 * ActivityManager.getRunningServices answers.
     */
    private fun runServices() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        while (true) {
            val intent = app.nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Service>
            val controller = services.getOrPut(type) { Robolectric.buildService(type, intent).create() }
            val startId = (lastStartId[type] ?: 0) + 1
            lastStartId[type] = startId
            controller.withIntent(intent).startCommand(0, startId)
        }
        while (true) {
            val intent = app.nextStoppedService ?: break
            services.remove(Class.forName(intent.component!!.className))?.destroy()
        }
        services.entries.filter { (type, controller) ->
            val shadow = shadowOf(controller.get())
            shadow.isStoppedBySelf && (shadow.stopSelfId == 0 || shadow.stopSelfId == lastStartId[type])
        }.forEach { services.remove(it.key)?.destroy() }
        // what ActivityManager.getRunningServices answers
        shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(
            services.keys.map { ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, it) } })
    }

    private fun android.app.Activity.onBackPressedDispatcherCompat() {
        (this as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
    }

    /**
     * The OS's part at install and process start: the install-time permissions the manifest asks for
     * are granted (the special ones, usage access among them, are not, as on a new install: `grant:`),
     * and the merged manifest's content providers are created (androidx.startup's initializers,
     * WorkManager's among them).
     */
    private fun install() {
        val pm = context.packageManager
        val special = setOf(Manifest.permission.PACKAGE_USAGE_STATS, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.SCHEDULE_EXACT_ALARM)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            *pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.filter { it !in special }.toTypedArray())
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_DEFAULT)
        pm.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    private fun grant(what: String) {
        when (what) {
            "usage" -> {
                val appOps = context.getSystemService(AppOpsManager::class.java)
                shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
            }
            "notifications" -> shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
                .grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            "overlay" -> ShadowSettings.setCanDrawOverlays(true)
            else -> println("START: unknown permission '$what'")
        }
    }

    private fun feed(file: File) {
        val packageManager = shadowOf(context.packageManager)
        val usage = shadowOf(context.getSystemService(UsageStatsManager::class.java))
        val now = System.currentTimeMillis()
        file.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            val parts = line.split(',').map { it.trim() }
            when (parts[0]) {
                "app" -> {
                    packageManager.installPackage(PackageInfo().apply {
                        packageName = parts[1]
                        applicationInfo = ApplicationInfo().apply {
                            packageName = parts[1]
                            nonLocalizedLabel = parts.getOrElse(2) { parts[1] }
                        }
                    })
                    // a launcher entry, as the app lists only apps that have one
                    val launcher = ComponentName(parts[1], "${parts[1]}.Main")
                    packageManager.addActivityIfNotPresent(launcher)
                    packageManager.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
                    // what the system sends when an app is installed
                    context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", parts[1], null)))
                }
                "event" -> usage.addEvent(
                    ShadowUsageStatsManager.EventBuilder.buildEvent()
                        .setPackage(parts[1])
                        .setEventType(parts[2].toInt())
                        .setTimeStamp(now - parts[3].toLong())
                        .build()
                )
            }
        }
    }

    private fun show(scenario: ActivityScenario<MainActivity>, index: Int, step: String) {
        compose.waitForIdle()
        println("---- screen $index after '$step' ----")
        val lines = mutableListOf<String>()
        // The screen, then each open dialog (its own window and root)
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEachIndexed { i, root ->
            if (i > 0) lines.add("-- dialog --")
            collect(root, lines)
        }
        lines.forEach { println(it) }
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val dir = File("target/screens").apply { mkdirs() }
            FileOutputStream(File(dir, "%02d.png".format(index))).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collect(node: SemanticsNode, lines: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines.add("[$it]") }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines.add(it.text) }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines.add("<${it.text}>") }
        node.children.forEach { collect(it, lines) }
    }
}
