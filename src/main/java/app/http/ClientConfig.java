/*
 * Collects the default settings an HTTP client starts with, all filled in by the no-argument
 * constructor. These are a new call dispatcher, a new connection pool and empty interceptor lists,
 * plus shared platform singletons for authentication, cookies and host lookup. It also sets the
 * default socket factory and the default connection specs, protocols and certificate handling.
 * Every field except the three timeouts is final, so only the timeouts can change after
 * construction.
 */
package app.http;

import adapters.CookieHandlerWrapper;
import pool.ConnectionPoolHolder;
import support.TimeoutUtils;
import tls.CertificateChecker;

import java.util.ArrayList;
import java.util.List;

import javax.net.SocketFactory;

public final class ClientConfig {
	public final CallDispatcher       dispatcher;
	public final boolean              retryOnConnectionFailure;
	public final ConnectionPoolHolder connectionPool;
	public final ArrayList            interceptors;
	public final ArrayList            networkInterceptors;
	public final CookieHandlerWrapper cookieHandler;
	public final DefaultPlatform      authenticator;
	public final boolean followSslRedirects;
	public final DefaultPlatform cookieJar;
	public final DefaultPlatform dns;
	public final DefaultPlatform proxyAuthenticator;
	public final SocketFactory socketFactory;
	public final List connectionSpecs;
	public final List protocols;
	public final CertificateChecker certificateChecker;
	public final CertificatePinSet certificatePinner;
	public final boolean followRedirects;
	public int connectTimeout;
	public int readTimeout;
	public int writeTimeout;

	public ClientConfig() {
		dispatcher = new CallDispatcher();
		connectionPool = new ConnectionPoolHolder(17);
		// Both interceptor lists are created fresh for each config, so adding to one config's list
		// leaves every other config unaffected.
		interceptors = new ArrayList<>();
		networkInterceptors = new ArrayList<>();
		DefaultPlatform listener = DefaultPlatform.DEFAULT;
		byte[] emptyBytes = TimeoutUtils.EMPTY_BYTES;
		cookieHandler = new CookieHandlerWrapper(listener);
		retryOnConnectionFailure = true;
		authenticator = PlatformDefaults.INSTANCE;
		followRedirects = true;
		followSslRedirects = true;
		cookieJar = CookieProvider.INSTANCE;
		dns = HostResolver.INSTANCE;
		// The proxy authenticator is the very same object as the authenticator, so both point at
		// PlatformDefaults.INSTANCE.
		proxyAuthenticator = authenticator;
		socketFactory = SocketFactory.getDefault();

		connectionSpecs = ClientDefaults.CONNECTION_SPECS;
		protocols = ClientDefaults.PROTOCOLS;
		certificateChecker = CertificateChecker.INSTANCE;
		certificatePinner = CertificatePinSet.DEFAULT;
		connectTimeout = 10000;
		readTimeout = 10000;
		writeTimeout = 10000;
	}
}
