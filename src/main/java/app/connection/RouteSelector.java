/*
 * Picks the list of proxies to try for an address at construction and tracks progress through it.
 * An address's own proxy is used alone. Otherwise the proxy selector is asked about the URL's URI,
 * with a direct connection as the fallback. hasNext stays true while proxies remain or postponed
 * routes are waiting.
 */
package app.connection;

import app.collections.EmptyValue;

import app.core.ActivityRetainedComponentImpl;

import app.debug.ui.ComposeScreensKt;

import app.http.Address;
import app.http.DefaultPlatform;
import app.http.HttpCall;
import app.http.SortByField;

import app.ui.screens.OffTimeComposeUtils;

import app.util.TimeoutUtils;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {

    public final Address address;
    public final ActivityRetainedComponentImpl routeDatabase;
    public final HttpCall call;
    public final DefaultPlatform eventListener;
    /**
     * Starts empty. hasNext still reports true while it holds entries, even after every proxy has
     * been used.
     */
    public final ArrayList postponedRoutes;
    public int nextProxyIndex;
    public List proxies;
    public List inetSocketAddresses;

    public RouteSelector(Address address, ActivityRetainedComponentImpl routeDatabase, Call call, DefaultPlatform eventListener) {
        ComposeScreensKt.checkParameterNotNull(address, "address");
        ComposeScreensKt.checkParameterNotNull(routeDatabase, "routeDatabase");
        ComposeScreensKt.checkParameterNotNull(call, "call");
        ComposeScreensKt.checkParameterNotNull(eventListener, "eventListener");

        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        // Both lists start empty, and proxies is replaced at the end of the constructor.
        this.proxies = EmptyValue.EMPTY;
        this.inetSocketAddresses = EmptyValue.EMPTY;
        this.postponedRoutes = new ArrayList();

        final SortByField url = address.url;
        ComposeScreensKt.checkParameterNotNull(url, "url");
        Proxy proxy = address.proxy;
        List list;
        if (proxy != null) {
            // If the user specifies a proxy, try that and only that.
            list = OffTimeComposeUtils.singletonListOf(proxy);
        } else {
            URI uri = url.toUri();
            // A URI without a host is not passed to the selector, so only a direct connection is
            // offered.
            if (uri.getHost() == null) {
                list = TimeoutUtils.listOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                List<Proxy> proxiesOrNull = address.proxySelector.select(uri);
                // A null or empty result from the selector also falls back to a single direct
                // connection.
                if (proxiesOrNull == null || proxiesOrNull.isEmpty()) {
                    list = TimeoutUtils.listOf(new Proxy[]{Proxy.NO_PROXY});
                } else {
                    ComposeScreensKt.throwNullConcat(proxiesOrNull, "proxiesOrNull");
                    list = TimeoutUtils.copyOf(proxiesOrNull);
                }
            }
        }
        this.proxies = list;
        this.nextProxyIndex = 0;
    }

    public final boolean hasNext() {
        // For example, two proxies, nextProxyIndex 2 and no postponed routes give false.
        return nextProxyIndex < proxies.size() || !postponedRoutes.isEmpty();
    }

}
