/*
 * Exposes one shared DefaultPlatform as INSTANCE, which ClientConfig uses as its authenticator.
 */
package app.http;

public interface PlatformDefaults {
	DefaultPlatform INSTANCE = new DefaultPlatform();
}
