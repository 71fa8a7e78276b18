#!/usr/bin/env python3
"""Usage: python3 build-tools/compose-fix.py FILE.kt...
Mechanical, safe rewrites of post-compiler Compose Kotlin to the real Compose 1.7.6 API plus the
joins in app/compose (ComposeBridge.java, ComposeJoins.kt) of branch `ui`. See
build-tools/compose-names.md. Only rewrites names whose meaning is certain; the rest stays for a
person (value-class packed longs, obfuscated material3 calls)."""
import re, sys

# Alignment.Companion obfuscated getters (a0.s_2 / app.ui.misc.s_2): letters follow the getter order (V).
ALIGN = dict(zip('vwxyzABCDEFGHIJ', 'TopStart TopCenter TopEnd CenterStart Center CenterEnd BottomStart BottomCenter '
                 'BottomEnd Top CenterVertically Bottom Start CenterHorizontally End'.split()))
SUBS = [  # (regex, replacement, imports needed)
    (r'(?<![.\w])ComposerKt\.(isTraceInProgress|traceEventStart|traceEventEnd|sourceInformation|sourceInformationMarkerStart|sourceInformationMarkerEnd)\(', r'\1(', None),
    (r'(?<![.\w])ComposablesKt\.', 'ComposeBridge.', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])invalidApplier\(\)', 'ComposeBridge.invalidApplier()', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])RecomposeScopeImplKt\.updateChangedFlags\(', 'ComposeBridge.updateChangedFlags(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])ComposableLambdaKt\.(composableLambdaInstance|composableLambda|rememberComposableLambda)\(', r'\1(', None),
    (r'(?<![.\w])rememberComposableLambda\(', 'ComposeBridge.rememberComposableLambda(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:EffectsKt|NavBackStackEntryProviderKt)\.(DisposableEffect|LaunchedEffect|LocalOwnersProvider)\(', r'ComposeBridge.\1(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])SnapshotStateKt\.rememberUpdatedState\(', 'ComposeBridge.rememberUpdatedState(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])SnapshotStateKt\.(mutableStateOf|derivedStateOf)\(', r'\1(', None),
    (r'(?<![.\w])Updater\.constructor_impl\((\w+)\)', r'\1', None),
    (r'(?<![.\w])Updater\.set_impl(?:_2)?\((\w+), ', r'Updater<Any>(\1).set(', ['androidx.compose.runtime.Updater']),
    (r'(?<![.\w])Updater<h1\.g_2>', 'Updater<Any>', ['androidx.compose.runtime.Updater']),
    (r'(?<![.\w])h1\.f_2\.b\b', 'ComposeBridge.CONSTRUCTOR', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])h1\.f_2\.e\b', 'ComposeBridge.SET_MEASURE_POLICY', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])h1\.f_2\.d\b', 'ComposeBridge.SET_LOCALS', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])h1\.f_2\.f\b', 'ComposeBridge.SET_KEY_HASH', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])h1\.f_2\.c\b', 'ComposeBridge.SET_MODIFIER', ['app.compose.ComposeBridge']),
    (r'(val \w+): g0\.i3_2 =', r'\1 =', None),
    (r'(?<![.\w])(?:ComposeNodeFactories|ComposeNodeFactory|NodeSetters)\.(?:constructor|nodeConstructor|nodeFactory|getNodeConstructor\(\))(?![\w(])', 'ComposeBridge.CONSTRUCTOR', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:ComposeNodeFactories|ComposeNodeFactory|NodeSetters)\.(?:setMeasurePolicy|getSetMeasurePolicy\(\))(?![\w(])', 'ComposeBridge.SET_MEASURE_POLICY', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:ComposeNodeFactories|ComposeNodeFactory|NodeSetters)\.(?:setLocals|setLocalMap|setCompositionLocal|setCompositionLocals|setCompositionLocalMap|getSetLocals\(\))(?![\w(])', 'ComposeBridge.SET_LOCALS', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:ComposeNodeFactories|ComposeNodeFactory|NodeSetters)\.(?:setKeyHash|setCompositeKeyHash|getSetKeyHash\(\))(?![\w(])', 'ComposeBridge.SET_KEY_HASH', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:ComposeNodeFactories|ComposeNodeFactory|NodeSetters)\.(?:setModifier|getSetModifier\(\))(?![\w(])', 'ComposeBridge.SET_MODIFIER', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])j0\.a_2\.v\(', 'updateCompositeKeyHash(', ['app.compose.updateCompositeKeyHash']),
    (r'(?<![.\w])j0\.a_2\.[fgh]\(', 'initNode(', ['app.compose.initNode']),
    (r'(?<![.\w])j4\.a_2\.r0\(', 'ComposeBridge.materializeModifier(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])([a-z]\w*[cC]omposer\w*)\.materializeModifier\(', r'ComposeBridge.materializeModifier(\1, ', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:OffTimeComposeUtils|ComposeUtils|ComposeFunctions)\.materializeModifier\(', 'ComposeBridge.materializeModifier(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])ModifierMaterializer\.materialize\(', 'ComposeBridge.materializeModifier(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])a6\.h1_2\.L\(', 'Intrinsics.areEqual(', ['kotlin.jvm.internal.Intrinsics']),
    (r'(?<![.\w])k0\.k_2\.b\b', 'Modifier', ['androidx.compose.ui.Modifier']),
    (r'(?<![.\w])k0\.n_2\b', 'Modifier', ['androidx.compose.ui.Modifier']),
    (r'(?<![.\w])(?:app\.layout|q)\.s0_2\.a\(', 'ComposeBridge.rowMeasurePolicy(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])q\.p_2\.a\(', 'ComposeBridge.columnMeasurePolicy(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])q\.l_2\.e\(', 'ComposeBridge.boxMeasurePolicy(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])m6\.x_2\.a\b', 'Unit', None),
    (r'(?<![.\w])(?:g0|app\.ui2)?\.?n5_2\.b\(', 'text(', ['app.compose.text']),
    (r'(?<![.\w])(?:g0\.)?j2_2\.[ab]\(', 'icon(', ['app.compose.icon']),
    (r'(?<![.\w])(?:TextComposables\.[Tt]ext|Texts\.text|Text\.text)\(', 'text(', ['app.compose.text']),
    (r'(?<![.\w])(?:IconComposables\.[Ii]con|Icon\.icon)\(', 'icon(', ['app.compose.icon']),
    (r'(?<![.\w])t4\.a_2\.g\(', 'ComposeBridge.textButton(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])t4\.a_2\.e\(', 'ComposeBridge.button(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])t4\.a_2\.f\(', 'ComposeBridge.outlinedButton(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])t4\.d_2\.c\(', 'ComposeBridge.iconButton(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])androidx\.compose\.foundation\.layout\.b_2\.e\(', 'ComposeBridge.spacer(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])j4\.a_2\.h0\(', 'spPacked(', ['app.compose.spPacked']),
    (r'(?<![.\w])(?:OffTimeComposeUtils|ComposeUtils|UnitHelpers)\.(?:packIntAsUnit|sp)\(', 'spPacked(', ['app.compose.spPacked']),
    (r'(?<![.\w])app\.ui\.screens\.a_2\.h0\(', 'spPacked(', ['app.compose.spPacked']),
    (r'(?<![.\w])Alignments\.(?:F|centerVertically|CenterVertically|centerVertical)\b', 'Alignment.CenterVertically', ['androidx.compose.ui.Alignment']),
    (r'(?<![.\w])Alignments\.(?:centerHorizontally|CenterHorizontally|centerHorizontal)\b', 'Alignment.CenterHorizontally', ['androidx.compose.ui.Alignment']),
    (r'(?<![.\w])Alignments\.start\b', 'Alignment.Start', ['androidx.compose.ui.Alignment']),
    (r'(?<![.\w])Alignments\.centerStart\b', 'Alignment.CenterStart', ['androidx.compose.ui.Alignment']),
    (r'(?<![.\w])Alignments\.centerEnd\b', 'Alignment.CenterEnd', ['androidx.compose.ui.Alignment']),
    (r'(?<![.\w])Alignments\.defaultAlignment\b', 'Alignment.TopStart', ['androidx.compose.ui.Alignment']),
    (r'(?<![.\w])BoxAlignments\.topStart\b', 'Alignment.TopStart', ['androidx.compose.ui.Alignment']),
    (r'(?<![.\w])(?:EmptyModifier|ModifierCompanion|BaseModifier)\.(?:INSTANCE|instance)\b', 'Modifier', ['androidx.compose.ui.Modifier']),
    (r'(?<![.\w])BoxPolicies\.forAlignment\(', 'ComposeBridge.boxMeasurePolicy(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:NodeUpdates|ComposeHelpers|ComposeInlines|ComposeHelpersExtra)\.(?:applyKeyHash|applyCompositeKeyHash|updateCompositeKeyHash)\(', 'updateCompositeKeyHash(', ['app.compose.updateCompositeKeyHash']),
    (r'(?<![.\w])(?:NodeUpdates|ComposeHelpers)\.initNode\(', 'initNode(', ['app.compose.initNode']),
    (r'(?<![.\w])(?:ColumnPolicies|Columns|ColumnLayout)\.(?:columnMeasurePolicy|measurePolicy|columnPolicy)\(', 'ComposeBridge.columnMeasurePolicy(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:RowPolicies|Rows|RowLayout|RowMeasurePolicies)\.(?:rowMeasurePolicy|measurePolicy|rowPolicy)\(', 'ComposeBridge.rowMeasurePolicy(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:app\.layout\.)?w0_2\.a\b(?!\()', 'ComposeBridge.ROW_SCOPE', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:app\.layout\.)?s0_2\.a\(', 'ComposeBridge.rowMeasurePolicy(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])q\.l_2\.a\(', 'ComposeBridge.box(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])v\.f_2\.a\(([^()]*)\)', r'RoundedCornerShape(Dp(\1))', ['androidx.compose.foundation.shape.RoundedCornerShape', 'androidx.compose.ui.unit.Dp']),
    (r'(?<![.\w])v\.f_2\.a\b(?!\()', 'CircleShape', ['androidx.compose.foundation.shape.CircleShape']),
    (r'(?<![.\w])x0\.e_2\b', 'ImageVector', ['androidx.compose.ui.graphics.vector.ImageVector']),
    (r'(?<![.\w])w0\.c_2\b', 'Painter', ['androidx.compose.ui.graphics.painter.Painter']),
    (r'(?<![.\w])kotlin\.jvm\.internal\.m_2\((\d)\)', r'kotlin.jvm.internal.Lambda<Any?>(\1)', None),
    (r'(?<![.\w])v6\.a_2\b', 'Function0<Any?>', None),
    (r'(?<![.\w])v6\.c_2\b(?!<)', 'Function1<Any?, Any?>', None),
    (r'(?<![.\w])v6\.e_2\b(?!<)', 'Function2<Any?, Any?, Any?>', None),
    (r'(?<![.\w])v6\.f_2\b(?!<)', 'Function3<Any?, Any?, Any?, Any?>', None),
    (r'(?<![.\w])v6\.g_2\b(?!<)', 'Function4<Any?, Any?, Any?, Any?, Any?>', None),
    (r'(?<![.\w])v6\.c_2<', 'Function1<', None),
    (r'(?<![.\w])v6\.e_2<', 'Function2<', None),
    (r'(?<![.\w])z2\.h_2\b', 'NavBackStackEntry', ['androidx.navigation.NavBackStackEntry']),
    (r'(?<![.\w])z2\.a0_2\b', 'NavHostController', ['androidx.navigation.NavHostController']),
    (r'(?<![.\w])z2\.l_2\b', 'NavController', ['androidx.navigation.NavController']),
    (r'\((\w+) as y1\.e_2\)\.a\b', r'(\1 as Dp).value', ['androidx.compose.ui.unit.Dp']),
    (r'(?<![.\w])(?:ColorSchemes\.localColorScheme|ColorSchemeLocals\.(?:LocalColorScheme|localColorScheme)|ThemeLocals\.localColorScheme|LocalColorScheme\.(?:local|a)|g0\.a1_2\.a)\b', 'ComposeBridge.LOCAL_COLOR_SCHEME', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:TypographyLocals\.LocalTypography|(?:g0|app\.ui2)\.v5_2\.a)\b', 'ComposeBridge.LOCAL_TYPOGRAPHY', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])androidx\.compose\.ui\.graphics\.a_2\.d\(([^()]*)\)', r'Color(\1).value.toLong()', ['androidx.compose.ui.graphics.Color']),
    (r'(?<![.\w])q\.i_2\.h\(([^()]*)\)', r'Arrangement.spacedBy(Dp(\1))', ['androidx.compose.foundation.layout.Arrangement', 'androidx.compose.ui.unit.Dp']),
    (r'(?<![.\w])q\.i_2\.([a-g])\b(?!\()', lambda m: 'Arrangement.' + 'Start End Top Bottom Center SpaceEvenly SpaceBetween'.split()[ord(m.group(1)) - 97], ['androidx.compose.foundation.layout.Arrangement']),
    (r'(?<![.\w])(?:a0\.|app\.ui\.misc\.)?s_2\.([v-zA-J])\b(?!\()', lambda m: 'Alignment.' + ALIGN[m.group(1)], ['androidx.compose.ui.Alignment']),
    (r'(?<![.\w])k3\.c_2\(\)', 'NoWhenBranchMatchedException()', None),
    (r'(?<![.\w])n6\.v_2\.U0\((\w+), ([\w.]+)\)', r'\2.getOrNull(\1)', None),
    (r'(?<![.\w])e7\.e0\b', 'CoroutineScope', ['kotlinx.coroutines.CoroutineScope']),
    (r'(?<![.\w])h7\.h_2\b(?!<)', 'FlowCollector<Any?>', ['kotlinx.coroutines.flow.FlowCollector']),
    (r'(?<![.\w])(?:kotlin\.jvm\.internal\.)?l_2\.r0\(', 'ComposeBridge.stringResource(', ['app.compose.ComposeBridge']),
    (r'(?<![.\w])(?:kotlin\.jvm\.internal\.)?l_2\.s0\(', 'ComposeBridge.stringResource(', ['app.compose.ComposeBridge']),
]
IMPORT_SUBS = [
    ('import androidx.compose.runtime.ComposerKt\n', ''),
    ('import androidx.compose.ui.materializeModifier\n', ''),
    ('import androidx.compose.runtime.ComposablesKt\n', ''),
    ('import androidx.compose.runtime.RecomposeScopeImplKt\n', ''),
    ('import androidx.compose.runtime.invalidApplier\n', ''),
    ('import androidx.compose.runtime.internal.ComposableLambdaKt\n', ''),
    ('import androidx.compose.runtime.internal.rememberComposableLambda\n', ''),
    ('import androidx.compose.runtime.EffectsKt\n', ''), ('import androidx.compose.runtime.SnapshotStateKt\n', ''),
    ('import androidx.navigation.compose.NavBackStackEntryProviderKt\n', ''),
    ('import app.ui.misc.s_2\n', ''), ('import app.ui2.TextComposables\n', ''), ('import app.ui2.LocalColorScheme\n', ''), ('import app.ui2.ColorSchemes\n', ''),
    ('import app.ui2.ColorSchemeLocals\n', ''), ('import app.ui2.TypographyLocals\n', ''), ('import app.ui2.Texts\n', ''), ('import app.ui2.Text\n', ''),
    ('import app.ui2.IconComposables\n', ''), ('import app.ui2.Icon\n', ''),
    ('import androidx.compose.runtime.updateChangedFlags\n', 'import app.compose.ComposeBridge.updateChangedFlags\n'),
]
ADD_FOR = {  # name used bare -> import
    'isTraceInProgress(': 'androidx.compose.runtime.isTraceInProgress',
    'traceEventStart(': 'androidx.compose.runtime.traceEventStart',
    'traceEventEnd(': 'androidx.compose.runtime.traceEventEnd',
    'composableLambdaInstance(': 'androidx.compose.runtime.internal.composableLambdaInstance',
    'composableLambda(': 'androidx.compose.runtime.internal.composableLambda',
    'mutableStateOf(': 'androidx.compose.runtime.mutableStateOf',
    'derivedStateOf(': 'androidx.compose.runtime.derivedStateOf',
}

# material3 ColorScheme / Typography obfuscated getters: letters follow the getter order (V).
CS = ('primary onPrimary primaryContainer onPrimaryContainer inversePrimary secondary onSecondary secondaryContainer '
      'onSecondaryContainer tertiary onTertiary tertiaryContainer onTertiaryContainer background onBackground surface '
      'onSurface surfaceVariant onSurfaceVariant surfaceTint inverseSurface inverseOnSurface error onError errorContainer '
      'onErrorContainer').split()
TY = ('displayLarge displayMedium displaySmall headlineLarge headlineMedium headlineSmall titleLarge titleMedium titleSmall '
      'bodyLarge bodyMedium bodySmall labelLarge labelMedium labelSmall').split()
def cs_name(ch): return CS[ord(ch) - 97]
def ty_name(ch): return TY[ord(ch) - 97]

def calls(s, prefix, make):
    """Rewrites prefix(args...) with balanced parentheses; make(list of arg strings) -> text or None."""
    out, i = [], 0
    while True:
        j = s.find(prefix, i)
        if j < 0 or (j > 0 and (s[j-1].isalnum() or s[j-1] in '_.')): 
            if j < 0: out.append(s[i:]); return ''.join(out)
            out.append(s[i:j+1]); i = j + 1; continue
        k = j + len(prefix); depth = 1; args = []; start = k
        while k < len(s) and depth:
            c = s[k]
            if c in '([{': depth += 1
            elif c in ')]}': depth -= 1
            elif c == ',' and depth == 1: args.append(s[start:k].strip()); start = k + 1
            k += 1
        args.append(s[start:k-1].strip())
        args = [calls(a, prefix, make) for a in args]
        rep = make(args)
        out.append(s[i:j]); out.append(rep if rep is not None else s[j:k]); i = k

LAYOUT = 'androidx.compose.foundation.layout.'
def dp(x): return x + 'f' if re.fullmatch(r'\d+', x) else x
SIZE = {  # c_2 (SizeKt) and b_2 (PaddingKt) statics with a Modifier receiver first (V)
    'c_2.f(': lambda a: f'{a[0]}.fillMaxWidth()' if len(a) == 1 else None,
    'c_2.e(': lambda a: f'{a[0]}.fillMaxWidth({a[1]})' if len(a) == 2 else None,
    'c_2.c(': lambda a: f'{a[0]}.fillMaxHeight({a[1]})' if len(a) == 2 else None,
    'c_2.g(': lambda a: f'{a[0]}.height(Dp({dp(a[1])}))' if len(a) == 2 else None,
    'c_2.m(': lambda a: f'{a[0]}.size(Dp({dp(a[1])}))' if len(a) == 2 else None,
    'c_2.p(': lambda a: f'{a[0]}.width(Dp({dp(a[1])}))' if len(a) == 2 else None,
    'b_2.n(': lambda a: f'{a[0]}.padding(Dp({dp(a[1])}))' if len(a) == 2 else None,
    'b_2.m(': lambda a: f'{a[0]}.padding({a[1]})' if len(a) == 2 else None,
}
OTHER = {  # v0_2.a(rowScope, w) = RowScope.weight on the Modifier companion; foundation a_2.d = background (V)
    'v0_2.a(': lambda a: f'with({a[0]}) {{ Modifier.weight({a[1]}) }}' if len(a) == 2 else None,
    'androidx.compose.foundation.a_2.d(': lambda a: f'{a[0]}.background(Color(({a[1]}).toULong()), {a[2]})' if len(a) == 3 else None,
}
PLACE = {  # f1.x0_2 (Placeable.PlacementScope) statics: (scope, placeable, x, y) (M: f = placeRelative, d = place)
    'f1.x0_2.f(': lambda a: f'with({a[0]}) {{ ({a[1]}).placeRelative({a[2]}, {a[3]}) }}' if len(a) == 4 else None,
    'f1.x0_2.d(': lambda a: f'with({a[0]}) {{ ({a[1]}).place({a[2]}, {a[3]}) }}' if len(a) == 4 else None,
}
SIZE_IMPORTS = {'fillMaxWidth': 'fillMaxWidth', 'fillMaxHeight': 'fillMaxHeight', 'height(Dp': 'height',
                'size(Dp': 'size', 'width(Dp': 'width', 'padding(': 'padding'}

def fix(path):
    s = open(path).read(); orig = s
    need = set()
    for a, b in IMPORT_SUBS:
        s = s.replace(a, b)
    for rx, rep, imps in SUBS:
        s2 = re.sub(rx, rep, s)
        if s2 != s and imps: need.update(imps)
        s = s2
    for pre, mk in SIZE.items():
        bare = ('import ' + LAYOUT + pre[:3] + '\n') in s
        for p in ((LAYOUT + pre, pre) if bare else (LAYOUT + pre,)):
            s2 = calls(s, p, mk)
            if s2 != s:
                s = s2
                for k, v in SIZE_IMPORTS.items():
                    if '.' + k in s: need.add('androidx.compose.foundation.layout.' + v)
                if 'Dp(' in s: need.add('androidx.compose.ui.unit.Dp')
    for pre, mk in OTHER.items():
        if pre.startswith('v0_2') and 'import app.layout.v0_2\n' not in s and 'app.layout.v0_2.a(' not in s: continue
        s2 = calls(s.replace('app.layout.v0_2.a(', 'v0_2.a('), pre, mk)
        if s2 != s.replace('app.layout.v0_2.a(', 'v0_2.a('):
            s = s2
            if '.weight(' in s: need.update(['androidx.compose.ui.Modifier'])
            if '.background(' in s: need.update(['androidx.compose.foundation.background', 'androidx.compose.ui.graphics.Color'])
    for pre, mk in PLACE.items():
        s = calls(s, pre, mk)
    s = re.sub(r'\bf1\.x0_2\b(?!\.)', 'Placeable.PlacementScope', s)
    s = re.sub(r'\bf1\.y0_2\b(?!\.)', 'Placeable', s)
    if 'Placeable' in s: need.add('androidx.compose.ui.layout.Placeable')
    s2 = re.sub(r'\bg\.f_2\.j\((\w+)\)\.([a-z])\b', lambda m: f'ComposeBridge.colorScheme({m.group(1)}).{cs_name(m.group(2))}.value.toLong()', s)
    s2 = re.sub(r'\bg\.f_2\.n\((\w+)\)\.([a-o])\b', lambda m: f'ComposeBridge.typography({m.group(1)}).{ty_name(m.group(2))}', s2)
    s2 = re.sub(r'\bComposeBridge\.LOCAL_COLOR_SCHEME\.current\.([a-z])\b', lambda m: f'MaterialTheme.colorScheme.{cs_name(m.group(1))}', s2)
    if s2 != s:
        s = s2; need.add('app.compose.ComposeBridge')
        if 'MaterialTheme.colorScheme' in s: need.add('androidx.compose.material3.MaterialTheme')
    s = re.sub(r'\b' + re.escape(LAYOUT) + r'c_2\.c\b(?!\()', 'Modifier.fillMaxSize()', s)
    if 'Modifier.fillMaxSize()' in s: need.update(['androidx.compose.foundation.layout.fillMaxSize', 'androidx.compose.ui.Modifier'])
    s = re.sub(r'\bg0\.z0_2\b', 'androidx.compose.material3.ColorScheme', s)
    s = re.sub(r'\bg0\.u5_2\b', 'androidx.compose.material3.Typography', s)
    s2 = re.sub(r'\b(fontSize|lineHeight|letterSpacing) = spPacked\((\d+)\)', r'\1 = \2.sp', s)  # named args: source-style Text
    if s2 != s: s = s2; need.add('androidx.compose.ui.unit.sp')
    if 'spPacked(' not in s: s = s.replace('import app.compose.spPacked\n', ''); need.discard('app.compose.spPacked')
    for k, imp in ADD_FOR.items():
        if re.search(r'(?<![.\w])' + re.escape(k), s): need.add(imp)
    for m in list(re.finditer(r'^import ((?:[\w.]+\.)?(\w+_2|NodeUpdates|ColumnPolicies|Columns|ColumnLayout|RowPolicies|Rows|RowLayout|RowMeasurePolicies|Alignments|BoxAlignments|EmptyModifier|ModifierCompanion|BaseModifier|BoxPolicies|ComposeNodeFactories|ComposeNodeFactory|NodeSetters|ModifierMaterializer|OffTimeComposeUtils|ComposeUtils|UnitHelpers))\n', s, re.M)):
        body = s.replace(m.group(0), '')
        if not re.search(r'\b' + m.group(2) + r'\b', body): s = s.replace(m.group(0), '')
    have = set(re.findall(r'^import (\S+)', s, re.M))
    pkg = re.match(r'\s*(package \S+\n)', s) if s.lstrip().startswith('package') else None
    add = ''.join(f'import {i}\n' for i in sorted(need - have))
    if add:
        m = re.search(r'^import .*\n', s, re.M)
        if m: s = s[:m.start()] + add + s[m.start():]
        else:
            m = re.search(r'^package .*\n', s, re.M)
            s = s[:m.end()] + '\n' + add + s[m.end():]
    if s != orig:
        open(path, 'w').write(s); print('fixed', path)

for p in sys.argv[1:]:
    if p.endswith('.kt'): fix(p)
