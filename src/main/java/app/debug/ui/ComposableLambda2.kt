/*
 * Renders one of thirty fixed pieces of Compose UI, picked by the integer index each instance is
 * built with. A caller invokes an instance with a layout scope, a Composer and an Int. invoke
 * passes the composer to callComposable with a block that calls body on that scope. body calls
 * render, which casts the scope to RowScope, LazyItemScope or ColumnScope according to the index
 * and hands it to renderButton, renderItem or renderCard. Each of those branches on the index
 * again to emit its texts, icons and layouts. The companion keeps one shared instance per index,
 * from 0 to 29.
 */
package app.debug.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oblatia.app.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import app.ui.screens.OffTimeComposeUtils

/**
 * The arity of 3 given to Lambda matches Function3: scope, composer and change flags. index is the
 * only state, so two instances with the same index draw the same content.
 */
class ComposableLambda2(val index: Int) : kotlin.jvm.internal.Lambda<Unit>(3), Function3<Any?, Composer, Int, Unit> {

  // Compiled, a composable (Any?) -> Unit takes the scope, the composer and the change flags
  private val body: @androidx.compose.runtime.Composable (Any?) -> Unit = { scope -> render(scope) }

  @androidx.compose.runtime.Composable
  private fun render(scope: Any?) {
    // Each index set here must match the cases inside the chosen renderer. For example, index 4
    // goes to renderItem and takes its Spacer case, while index 99 falls through to renderCard's
    // features column. The scope casts throw ClassCastException if a caller passes a different
    // scope type than its index needs.
    when (index) {
      // There are eighteen button-content indices here, but renderButton has explicit cases for
      // only seventeen of them, so index 26 reaches its else branch and shows the retry label.
      0,2,5,6,7,11,12,13,17,18,19,20,21,22,23,24,25,26 -> renderButton(scope as RowScope)
      // Index 4 draws a spacer and index 9 draws a card, both as lazy-list items.
      9,4 -> renderItem(scope as LazyItemScope)
      else -> renderCard(scope as ColumnScope)
    }
  }

  @androidx.compose.runtime.Composable
  private fun renderCard(scope: ColumnScope) {
    // The explicit cases are 1, 3, 8, 10, 14, 15, 16, 27 and 28; index 29 and any index not listed
    // elsewhere draw the features column in the else branch.
    when (index) {
      1 -> with (scope) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          // The empty-state message uses a fixed ARGB colour instead of a theme colour, so it
          // looks the same in light and dark themes.
          Text(text = "📂 暂无周使用汇总数据", color = Color(0xFFD32F2F), fontSize = 16.sp)
        }
      }
      3 -> with (scope) {
        // Unlike indices 1 and 10, this message only fills the width and adds 32dp padding, so the
        // parent decides its height.
        Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
          Text(text = "🏃 暂无线下活动数据", color = Color(0xFFD32F2F), fontSize = 16.sp)
        }
      }
      8 -> with (scope) {
        // Arrangement.Top and Alignment.Start are already Column's defaults, so only the 16dp
        // padding changes the layout.
        Column(modifier = Modifier.padding(16.0.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment = Alignment.Start) {
          Text(text = "调试信息", fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
          androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.0.dp))
          // A single Text holds all the bullet lines, split by \n, so they wrap and style as one
          // block.
          Text(text = "• 查看Logcat输出日志: 'UnifiedUpdateService'\n• 每分钟应该看到更新日志\n• 如果没有日志说明服务未运行\n• 检查应用是否在电池优化白名单中", style = MaterialTheme.typography.bodyMedium)
        }
      }
      10 -> with (scope) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          Text(text = "📂 没有找到使用数据", color = Color(0xFFD32F2F), fontSize = 16.sp)
        }
      }
      14 -> with (scope) {
        // spacedBy(12.dp) adds 12dp between each pair of children but none before the first or
        // after the last.
        Column(modifier = Modifier.padding(16.0.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.0.dp), horizontalAlignment = Alignment.Start) {
          Text(text = "为什么需要这个权限？", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
          Text(text = "• 统计各应用的实际使用时长", style = MaterialTheme.typography.bodyMedium)
          Text(text = "• 生成详细的使用报告和分析", style = MaterialTheme.typography.bodyMedium)
          Text(text = "• 帮助您更好地管理设备使用时间", style = MaterialTheme.typography.bodyMedium)
        }
      }
      15 -> with (scope) {
        Column(modifier = Modifier.padding(16.0.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.0.dp), horizontalAlignment = Alignment.Start) {
          Text(text = "如何开启权限？", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
          Text(text = "1. 点击下方「前往设置」按钮", style = MaterialTheme.typography.bodyMedium)
          Text(text = "2. 在「应用使用情况访问」页面中找到 OffTime", style = MaterialTheme.typography.bodyMedium)
          Text(text = "3. 打开「允许使用情况访问」开关", style = MaterialTheme.typography.bodyMedium)
          Text(text = "4. 返回应用即可自动检测权限状态", style = MaterialTheme.typography.bodyMedium)
        }
      }
      16 -> with (scope) {
        Row(modifier = Modifier.padding(16.0.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.0.dp), verticalAlignment = Alignment.CenterVertically) {
          // A null contentDescription makes accessibility services skip the icon, so the message
          // text next to it carries the meaning.
          Icon(imageVector = OffTimeComposeUtils.getSecurityIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.tertiary)
          Text(text = "权限已授予，可以开始统计应用使用时长了！", color = MaterialTheme.colorScheme.onTertiaryContainer, style = MaterialTheme.typography.bodyMedium)
        }
      }
      27 -> with (scope) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
          // onPrimary is the theme colour meant for content drawn on a primary-coloured surface.
          Text(text = "OT", color = MaterialTheme.colorScheme.onPrimary, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, style = MaterialTheme.typography.headlineLarge)
        }
      }
      28 -> with (scope) {
        Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.Start) {
          Text(text = stringResource(R.string.version_info), color = MaterialTheme.colorScheme.primary, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
          androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))
          // The version name, version code and application id are string literals rather than
          // values read from the build, so they stay as written until this code is changed.
          VersionInfoRow(label = stringResource(R.string.version_name), value = "1.4.13-alipay")
          VersionInfoRow(label = stringResource(R.string.version_code), value = "38")
          VersionInfoRow(label = stringResource(R.string.build_type), value = stringResource(R.string.build_type_release))
          VersionInfoRow(label = stringResource(R.string.application_id), value = "com.oblatia.app")
          VersionInfoRow(label = stringResource(R.string.target_sdk), value = stringResource(R.string.target_sdk_value))
          VersionInfoRow(label = stringResource(R.string.min_sdk), value = stringResource(R.string.min_sdk_value))
        }
      }
      else -> with (scope) {
        Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.Start) {
          // This is the content for index 29 and for any index that reaches this renderer without
          // its own case.
          Text(text = stringResource(R.string.features), color = MaterialTheme.colorScheme.primary, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
          androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(16.dp))
          FeatureItem(text = stringResource(R.string.feature_usage_tracking))
          FeatureItem(text = stringResource(R.string.feature_goal_setting))
          FeatureItem(text = stringResource(R.string.feature_statistics))
          FeatureItem(text = stringResource(R.string.feature_premium_upgrade))
        }
      }
    }
  }

  @androidx.compose.runtime.Composable
  private fun renderButton(scope: RowScope) {
    // Each branch emits only the label content for a button row; indices 0 and 2, and also 20 and
    // 21, produce identical output.
    when (index) {
      0 -> with (scope) {
        Text(text = "刷新")
      }
      2 -> with (scope) {
        Text(text = "刷新")
      }
      5 -> with (scope) {
        Text(text = "启动服务")
      }
      6 -> with (scope) {
        Text(text = "停止服务")
      }
      7 -> with (scope) {
        Text(text = "手动触发更新")
      }
      11 -> with (scope) {
        Text(text = "确定")
      }
      12 -> with (scope) {
        // The start and stop labels use fixed white and a larger bold font, so they do not pick up
        // the content colour the enclosing button supplies.
        Text(text = stringResource(R.string.start_countdown), color = Color.White, fontSize = 18.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
      }
      13 -> with (scope) {
        Text(text = stringResource(R.string.stop_timer), color = Color.White, fontSize = 16.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
      }
      17 -> with (scope) {
        Text(text = "继续")
      }
      18 -> with (scope) {
        // An 18dp icon plus an 8dp spacer go before the label, and the RowScope keeps all three in
        // one horizontal line.
        Icon(imageVector = Icons.Filled.Settings, contentDescription = null, modifier = Modifier.size(18.0.dp))
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(8.0.dp))
        Text(text = "前往设置")
      }
      19 -> with (scope) {
        Text(text = "稍后再说")
      }
      20 -> with (scope) {
        Text(text = stringResource(R.string.update_confirm))
      }
      21 -> with (scope) {
        Text(text = stringResource(R.string.update_confirm))
      }
      22 -> with (scope) {
        Text(text = stringResource(R.string.update_download_browser))
      }
      23 -> with (scope) {
        Text(text = stringResource(R.string.update_download_now))
      }
      24 -> with (scope) {
        Text(text = stringResource(R.string.update_download_later))
      }
      25 -> with (scope) {
        Text(text = stringResource(R.string.update_cancel))
      }
      else -> with (scope) {
        Text(text = stringResource(R.string.update_retry))
      }
    }
  }

  @androidx.compose.runtime.Composable
  private fun renderItem(scope: LazyItemScope) {
    // Only indices 4 and 9 reach this method, because render routes nothing else here.
    when (index) {
      4 -> with (scope) {
        androidx.compose.foundation.layout.Spacer(modifier = Modifier.height(8.dp))
      }
      else -> with (scope) {
        // The card's content is DebugLambdasD.lambda6, cast to a ColumnScope receiver function;
        // the cast fails at runtime if that object is not of that function type.
        androidx.compose.material3.Card(modifier = Modifier.fillMaxWidth(), content = DebugLambdasD.lambda6 as @androidx.compose.runtime.Composable ColumnScope.() -> Unit)
      }
    }
  }

  /**
   * Indices 0 to 29 each appear exactly once. Because an instance holds nothing but its index,
   * callers can share these objects instead of building new ones.
   */
  companion object {
    @JvmField val lambda0=ComposableLambda2(0)
    @JvmField val lambda2=ComposableLambda2(2)
    @JvmField val lambda5=ComposableLambda2(5)
    @JvmField val lambda6=ComposableLambda2(6)
    @JvmField val lambda7=ComposableLambda2(7)
    @JvmField val lambda11=ComposableLambda2(11)
    @JvmField val lambda12=ComposableLambda2(12)
    @JvmField val lambda13=ComposableLambda2(13)
    @JvmField val lambda17=ComposableLambda2(17)
    @JvmField val lambda18=ComposableLambda2(18)
    @JvmField val lambda19=ComposableLambda2(19)
    @JvmField val lambda20=ComposableLambda2(20)
    @JvmField val lambda21=ComposableLambda2(21)
    @JvmField val lambda22=ComposableLambda2(22)
    @JvmField val lambda23=ComposableLambda2(23)
    @JvmField val lambda24=ComposableLambda2(24)
    @JvmField val lambda25=ComposableLambda2(25)
    @JvmField val lambda26=ComposableLambda2(26)
    @JvmField val lambda1=ComposableLambda2(1)
    @JvmField val lambda3=ComposableLambda2(3)
    @JvmField val lambda8=ComposableLambda2(8)
    @JvmField val lambda10=ComposableLambda2(10)
    @JvmField val lambda14=ComposableLambda2(14)
    @JvmField val lambda15=ComposableLambda2(15)
    @JvmField val lambda16=ComposableLambda2(16)
    /**
     * These three carry descriptive names instead of index-based ones; their indices 27, 28 and 29
     * map to the logo box, the version column and the features column.
     */
    @JvmField val aboutThirdLambda=ComposableLambda2(27)
    @JvmField val aboutFourthLambda=ComposableLambda2(28)
    @JvmField val aboutFifthLambda=ComposableLambda2(29)
    @JvmField val lambda9=ComposableLambda2(9)
    @JvmField val lambda4=ComposableLambda2(4)
  }

  /**
   * body runs in the caller's composition (the composer passed in), and the scope is forwarded
   * as the argument to render.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Composer, p3: Int) {
    // The scope p1 stays typed as Any? until render casts it to the scope type its index expects.
    app.compose.callComposable(p2) { body(p1) }
  }
}
