/*
 * Builds a SupportOpenHelper from a SupportConfiguration.
 */
package database.support;

public interface SupportOpenHelperFactory {
    SupportOpenHelper create(SupportConfiguration configuration);
}
