/*
 * Supplies one stateless implementation of many callback interfaces, plus static helpers used by
 * text fields, layout and networking. Most instance methods do nothing or pass values through:
 * offsets map to themselves, key lookups return null or -1, and lifecycle hooks are empty. Key
 * handling adds Alt-based line and Home/End commands before falling back to KeyMappings.DEFAULT.
 * The static helpers do not call each other. The only shared mutable state they touch is
 * LayoutCacheKey.last, which cacheLayout reads and replaces. Host resolution wraps
 * InetAddress.getAllByName and lets its checked exceptions escape through rethrowUnchecked.
 */
package app.http;

import app.debug.ui.ComposeScreensKt;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.text.Spannable;
import android.view.KeyEvent;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cache.LayoutCacheKey;
import collections.ArrayConversions;
import app.ui.screens.AppUiUtils;
import coordinates.LayoutCoordinatesHandle;
import dispatch.DispatchCallback;
import field.DefaultTextSize;
import field.KeyCommand;
import field.KeyMapping;
import field.KeyMappings;
import field.MappedKeys;
import field.SelectionPathCollector;
import field.TextMeasureDelegate;
import font.FontResolver;
import geometry.OffsetUtils;
import geometry.Rect2;
import graphics.CanvasPaint;
import graphics.CanvasPath;
import app.graphics.canvas.GraphicsCanvas;
import scheduler.ViewModelScopes;
import hooks.PlatformHook;
import input.EditingValue;
import app.nav.OffsetMapping;
import app.nav.TextFieldValueHolder;
import input.ViewRequester;
import keys.KeyCodes;
import app.ui.chart.CardComponents;
import app.ui.chart.CursorColumnHelper;
import layout.ParagraphSearch;
import lazy.ItemKeyIndex;
import lazy.PrefetchRequest;
import lazy.PrefetchScheduler;
import lazy.TimerState;
import packing.Packing;
import style.Decoration;
import text.MultiParagraphLayout;
import text.SpanStyleSpec;
import text.StyledText;
import text.StyledTextBuilder;
import text.TextLayoutResultHolder;
import text.TextRange;
import text.TextStyle;
import unit.Density;
import unit.DensityValue;
import unit.IntOffset;
import unit.LayoutDirection;

public class DefaultPlatform implements PlatformDefaults, CookieProvider, HostResolver, ItemKeyIndex, PrefetchRequest, TimerState, OffsetMapping, KeyMapping, DispatchCallback, PlatformHook {

	public DefaultPlatform() {
	}

	public DefaultPlatform(Object ignored) {
	}

	/**
	 * Linearly interpolates {@code |x|} over the table ({@code xval}, {@code yval}) and applies the sign of
	 * {@code x}; beyond the last point the ratio of the last pair is applied to {@code x}.
	 *
	 * @param x input value
	 * @param xval ascending arguments of the table
	 * @param yval values of the table
	 * @return y
	 */
	public static float lookupInterpolated(float x, float[] xval, float[] yval) {
		// The table is searched with |x| and the sign is reapplied at the end, so the curve is
		// odd-symmetric: x = -5 gives the negative of x = 5.
		final float xa = Math.abs(x);
		final float sign = Math.signum(x);

		// binarySearch needs xval sorted ascending and returns the exact index on a hit or
		// -(insertionPoint) - 1 on a miss; both tables must be non-empty, with yval at least as
		// long as xval.
		final int index = Arrays.binarySearch(xval, xa);

		if (index >= 0) {
			return sign*yval[index];
		}

		// index of the last table argument below |x|, -1 when |x| lies before the first one
		final int lowerIndex = -(index + 1) - 1;
		// Past the last argument the line through the origin and the last point is extended, using
		// x with its own sign. With xval {0,10}, yval {0,100} and x = 20, the miss gives index -3
		// and lowerIndex 1, so the result is 100/10*20 = 200. A last argument of 0 returns 0
		// instead of dividing by it.
		if (lowerIndex >= xval.length - 1) {
			final float xn = xval[xval.length-1];
			final float yn = yval[xval.length-1];
			return xn != 0f ?
					yn/xn*x :
					0f;
		}

		float lowerY = 0f;
		float upperY = 0f;
		float lowerX = 0f;
		float upperX = 0f;
		// Below the first argument the lower point stays at (0,0), so the segment runs from the
		// origin to the first table point: xval {2,4}, yval {6,8}, x = 1 gives t = 0.5 and a
		// result of 3.
		if (lowerIndex == -1) {
			upperX = xval[0];
			upperY = yval[0];
		} else {
			upperX = xval[lowerIndex+1];
			lowerX = xval[lowerIndex];
			upperY = yval[lowerIndex+1];
			lowerY = yval[lowerIndex];
		}

		// t is the fraction of the way from lowerX to upperX; equal neighbouring arguments give 0
		// instead of a division by zero, and the clamp keeps t inside the segment.
		float t = lowerX != upperX ? (xa - lowerX)/(upperX - lowerX) : 0f;
		t = Math.max(0f, Math.min(1f, t));

		// Example with xval {0,10}, yval {0,100} and x = -5: lowerIndex is 0 and t is 0.5, so the
		// result is -1 * 50 = -50.
		return sign*((upperY - lowerY)*t + lowerY);
	}

	// returns the value whose text carries a decoration over the mapped selection range
	public static TextFieldValueHolder coerceSelection(long selection, TextFieldValueHolder savedValue) {
		int start = TextRange.STABILITY;
		OffsetMapping offsetMapping = savedValue.offsetMapping;
		// The selection is a packed range whose start sits in the upper 32 bits; both ends go
		// through the value's offset mapping so the style lands on the displayed text.
		int mappedStart = offsetMapping.originalToTransformed((int) (selection >> 32));
		int mappedEnd = offsetMapping.originalToTransformed(TextRange.getEnd(selection));
		// Ordering the mapped ends lets a reversed selection, such as start 8 and end 3, still
		// yield the forward span 3..8.
		int minOffset = Math.min(mappedStart, mappedEnd);
		int maxOffset = Math.max(mappedStart, mappedEnd);
		StyledTextBuilder builder = new StyledTextBuilder(savedValue.text);
		SpanStyleSpec spanStyle = new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, Decoration.RANGE_DECORATION, null, 61439);
		builder.addStyle(spanStyle, minOffset, maxOffset);
		StyledText transformedText = builder.build();
		// The builder was seeded with the saved text, so the result keeps the same characters plus
		// one added span, and the same offset mapping object is carried over.
		return new TextFieldValueHolder(transformedText, offsetMapping);
	}

	public static void drawTextSelection(GraphicsCanvas canvas, long selection, OffsetMapping offsetMapping, TextLayoutResultHolder textLayoutResult, CanvasPaint paint) {
		// Only the transformed min and max of the selection matter; when they are equal nothing is
		// drawn.
		int start = offsetMapping.originalToTransformed(TextRange.getMin(selection));
		int end = offsetMapping.originalToTransformed(TextRange.getMax(selection));
		if (start != end) {
			MultiParagraphLayout multiParagraph = textLayoutResult.multiParagraph;
			CanvasPath selectionPath;
			// Throws IllegalArgumentException when either mapped end falls outside the laid-out
			// text or the ends are out of order, before any path is built.
			if (!(start >= 0 && start <= end && end <= multiParagraph.intrinsics.styledText.text.length())) {
				throw new IllegalArgumentException(("Start(" + start + ") or End(" + end + ") is out of range [0.." + multiParagraph.intrinsics.styledText.text.length() + "), or start > end!").toString());
			}
			if (start == end) {
				selectionPath = androidx.compose.ui.graphics.a_2.h();
			} else {
				selectionPath = androidx.compose.ui.graphics.a_2.h();
				// The collector receives the new path and both offsets and is run over the
				// paragraph infos for the packed start..end range, so shapes from several
				// paragraphs end up in one path that is drawn with a single call.
				ParagraphSearch.forEachInRange(multiParagraph.paragraphInfos, Packing.packRange(start, end), new SelectionPathCollector(selectionPath, start, end));
			}
			canvas.drawPath(selectionPath, paint);
		}
	}

	// sizes are capped at 262142; Integer.MAX_VALUE stands for an unbounded height
	public static long maxConstraints(int pri, int secOriginal, int widthOriginal, int heightOriginal) {
		// Only the upper pair is capped, and the cap comes before selectedSize is chosen, so an
		// oversized width still leads to a limit derived from the capped value.
		final int width = Math.min(widthOriginal, 262142);
		final int height = heightOriginal == Integer.MAX_VALUE
				? Integer.MAX_VALUE
				: Math.min(heightOriginal, 262142);
		// A bounded height decides the size passed to CardComponents.maxSizeFor; with an unbounded
		// height the capped width is used instead.
		final int selectedSize = height == Integer.MAX_VALUE ? width : (height);

		final int bitmapMaxScale = CardComponents.maxSizeFor(selectedSize);

		// pri and secOriginal become the lower pair, each clipped to that limit, and an unbounded
		// secOriginal stays unbounded; buildConstraints receives lower width, lower height, upper
		// width, upper height in that order.
		final int widthLower = Math.min(
				bitmapMaxScale,
				pri);

		final int heightLower = secOriginal != Integer.MAX_VALUE
				? Math.min(
				bitmapMaxScale,
				secOriginal)
				: Integer.MAX_VALUE;


		return CardComponents.buildConstraints(
				widthLower,
				heightLower,
				width,
				height);
	}

	// sizes are capped at 262142; Integer.MAX_VALUE stands for an unbounded height
	public static long minConstraints(int pri, int secOriginal, int widthOriginal, int heightOriginal) {
		// Mirrors maxConstraints with the roles swapped: here pri and secOriginal are capped and
		// passed first, while widthOriginal and heightOriginal are clipped to the derived limit
		// and passed last.
		final int width = Math.min(pri, 262142);
		final int height = secOriginal == Integer.MAX_VALUE
				? Integer.MAX_VALUE
				: Math.min(secOriginal, 262142);
		final int selectedSize = height == Integer.MAX_VALUE ? width : (height);
		final int bitmapMaxScale = CardComponents.maxSizeFor(selectedSize);

		final int widthLower = Math.min(
				bitmapMaxScale,
				widthOriginal);

		final int heightLower = heightOriginal != Integer.MAX_VALUE
				? Math.min(
				bitmapMaxScale,
				heightOriginal)
				: Integer.MAX_VALUE;


		return CardComponents.buildConstraints(
				width,
				height,
				widthLower,
				heightLower);
	}

	public static long fixedSize(int width, int height) {
		int widthInt = width;
		int heightInt = height;

		// A negative width or height is rejected through CursorColumnHelper.throwInvalidArgument;
		// the following throw null ends the branch and would raise NullPointerException if the
		// helper ever returned.
		if (!(widthInt >= 0 && heightInt >= 0)) {
			CursorColumnHelper.throwInvalidArgument(("width(" + width + ") and height(" + height + ") must be >= 0"));
			throw null;
		}

		int height1 = height;
		// Lower and upper bounds are equal in each direction, so fixedSize(100, 50) calls
		// makeConstraints(100, 100, 50, 50).
		return CardComponents.makeConstraints(widthInt, widthInt, heightInt, height1);
	}

	// reuses the given key or the last created one when direction, style, density and font resolver match
	public static LayoutCacheKey cacheLayout(LayoutCacheKey cachedValue, LayoutDirection layoutDirection, TextStyle style, Density density, FontResolver fontFamilyResolver) {
		LayoutCacheKey textLayoutCacheKey = cachedValue;
		// A key matches when direction and font resolver are the same objects, the styles are
		// equal null-safely and the density values are equal; font scale is not compared. The
		// caller's key is tried first.
		if (textLayoutCacheKey == null || (layoutDirection != textLayoutCacheKey.layoutDirection || !ComposeScreensKt.equalsNullSafe(style, textLayoutCacheKey.style) || !(density.getDensity() == textLayoutCacheKey.density.getDensity()) || fontFamilyResolver != textLayoutCacheKey.fontFamilyResolver)) {
			// LayoutCacheKey.last is a static shared by every caller, so a key built for one field
			// can be handed to another call with the same inputs.
			LayoutCacheKey lastKey = LayoutCacheKey.last;
			if (lastKey == null || (layoutDirection != lastKey.layoutDirection || !ComposeScreensKt.equalsNullSafe(style, lastKey.style) || !(density.getDensity() == lastKey.density.getDensity()) || fontFamilyResolver != lastKey.fontFamilyResolver)) {
				// A new key stores the style after resolveDefaults for the direction, plus a new
				// DensityValue holding density and font scale, and then becomes the shared last
				// key.
				TextStyle intrinsicsStyle = ViewModelScopes.resolveDefaults(style, layoutDirection);
				cachedValue = new LayoutCacheKey(layoutDirection, intrinsicsStyle, new DensityValue(density.getDensity(), density.getFontScale()), fontFamilyResolver);
				LayoutCacheKey.last = cachedValue;
			} else {
				textLayoutCacheKey = lastKey;
				cachedValue = textLayoutCacheKey;
			}
		}
		return cachedValue;
	}

	public static void bringCursorIntoView(EditingValue value, TextMeasureDelegate textDelegate, TextLayoutResultHolder layoutResult, LayoutCoordinatesHandle coordinates, ViewRequester bringIntoViewRequester, boolean isFocused, OffsetMapping offsetMapping) {
		Rect2 localRect;
		// Nothing happens unless the field is focused.
		if (!isFocused) {
			return;
		}
		int cursorOffset = offsetMapping.originalToTransformed(TextRange.getMax(value.selection));
		if (cursorOffset < layoutResult.layoutInput.text.length()) {
			localRect = layoutResult.getCursorRect(cursorOffset);
		} else if (cursorOffset != 0) {
			localRect = layoutResult.getCursorRect(cursorOffset - 1);
		} else {
			// Empty text has no rect to measure, so a rect one unit wide is built at the origin,
			// with a height taken from measuring the sample text using the field's style, density
			// and font resolver.
			TextStyle style = textDelegate.style;
			String str = DefaultTextSize.SAMPLE_TEXT;
			long j2 = DefaultTextSize.compute(style, textDelegate.density, textDelegate.fontFamilyResolver, str, 1);
			localRect = new Rect2(0.0f, 0.0f, 1.0f, IntOffset.getHeight(j2));
		}
		Rect2 rect = localRect;
		// Only the top-left corner is mapped to root coordinates; the rect keeps its local width
		// and height at that new position.
		long position = coordinates.mapToRoot(Packing.packOffset(rect.left, rect.top));
		Rect2 rect2 = ViewModelScopes.rectOf(Packing.packOffset(OffsetUtils.getX(position), OffsetUtils.getY(position)), AppUiUtils.size(rect.right - rect.left, rect.bottom - rect.top));
		// The request is forwarded only when this requester is the one the registry currently
		// holds as active.
		if (ComposeScreensKt.equalsNullSafe(bringIntoViewRequester.registry.active.get(), bringIntoViewRequester)) {
			bringIntoViewRequester.handler.bringIntoView(rect2);
		}
	}

	@Override
	public void activate() {

	}

	/**
	 * Holds no keys: every key lookup returns null and every index query returns -1.
	 */
	@Override
	public Object getKey(int id) {
		return null;
	}

	@Override
	public int getIndex(Object keyIndexMap) {
		return -1;
	}

	@Override
	public void cancel() {

	}

	/**
	 * Offsets pass through unchanged in both directions, so original and transformed positions are
	 * always the same.
	 */
	@Override
	public int transformedToOriginal(int type) {
		return type;
	}

	@Override
	public int originalToTransformed(int offset) {
		return offset;
	}

	@Override
	public void setScheduler(PrefetchScheduler prefetchScheduler) {

	}

	@Override
	public KeyCommand commandFor(KeyEvent keyEvent) {
		// Shift+Alt maps Left, Right, Home and End to the selecting commands and Alt alone to the
		// moving ones; it is checked first so it wins over Alt alone. Any other key, or no match,
		// goes to KeyMappings.DEFAULT: Alt+Right gives LINE_RIGHT, while Alt+Up falls back.
		KeyCommand commandFromEvent;
		if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
			long t = androidx.compose.ui.input.key.a_2.a(keyEvent.getKeyCode());
			commandFromEvent = KeyCodes.isSameKey(t, MappedKeys.DIRECTION_LEFT) ? KeyCommand.SELECT_LINE_LEFT : KeyCodes.isSameKey(t, MappedKeys.DIRECTION_RIGHT) ? KeyCommand.SELECT_LINE_RIGHT : KeyCodes.isSameKey(t, MappedKeys.MOVE_HOME) ? KeyCommand.SELECT_HOME : KeyCodes.isSameKey(t, MappedKeys.MOVE_END) ? KeyCommand.SELECT_END : null;
		} else if (keyEvent.isAltPressed()) {
			long t2 = androidx.compose.ui.input.key.a_2.a(keyEvent.getKeyCode());
			commandFromEvent = KeyCodes.isSameKey(t2, MappedKeys.DIRECTION_LEFT) ? KeyCommand.LINE_LEFT : KeyCodes.isSameKey(t2, MappedKeys.DIRECTION_RIGHT) ? KeyCommand.LINE_RIGHT : KeyCodes.isSameKey(t2, MappedKeys.MOVE_HOME) ? KeyCommand.HOME : KeyCodes.isSameKey(t2, MappedKeys.MOVE_END) ? KeyCommand.END : null;
		} else {
			commandFromEvent = null;
		}
		return null == commandFromEvent ? KeyMappings.DEFAULT.commandFor(keyEvent) : commandFromEvent;
	}

	public void onBackground() {

	}

	public void onPause() {

	}

	public boolean supportsSpannable(Spannable spannable) {
		return false;
	}

	public void onDestroy() {

	}

	public List resolveHost(String hostname) {
		try {
			ComposeScreensKt.checkParameterNotNull(hostname, "hostname");
			try {
				// A NullPointerException from the lookup is turned into an UnknownHostException
				// naming the host, with the original kept as its cause.
				InetAddress[] allByName = InetAddress.getAllByName(hostname);
				ComposeScreensKt.throwNullConcat(allByName, "getAllByName(hostname)");
				return ArrayConversions.toList(allByName);
			} catch (NullPointerException e) {
				UnknownHostException unknownHost = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
				unknownHost.initCause(e);
				throw unknownHost;
			}
		} catch (Throwable th) {
			// Any throwable, including the checked UnknownHostException, leaves unchanged even
			// though this method declares no checked exceptions.
			throw rethrowUnchecked(th);
		}
	}

	public List queryInstalledActivities(PackageManager pm, Intent intent) {
		// Always an empty list; the package manager and intent are not consulted.
		List emptyList = Collections.emptyList();
		return emptyList;
	}

	public Signature[] getSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
		// A package that is not installed propagates as NameNotFoundException.
		return pm.getPackageInfo(packageName, 64).signatures;
	}

	public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
		// Always throws, whatever resolveInfo holds.
		throw new IllegalStateException("Unable to get provider info prior to API 19");
	}

	// throws a checked exception from a method that does not declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
		// the RuntimeException return type only lets callers write throw rethrowUnchecked(th) to
		// end their flow.
		throw (T) thrown;
	}

	/**
	 * Each constant is a separate instance, but the class has no instance fields, so they behave
	 * the same in every method.
	 */
	public static final DefaultPlatform DEFAULT = new DefaultPlatform(), LEFT = new DefaultPlatform(), RIGHT = new DefaultPlatform();
	public static final androidx.compose.ui.platform.n_2 TEXT_INPUT = new androidx.compose.ui.platform.n_2();
	public static final DefaultPlatform SECONDARY = new DefaultPlatform(), TERTIARY = new DefaultPlatform();
	public static DefaultPlatform current;
}
