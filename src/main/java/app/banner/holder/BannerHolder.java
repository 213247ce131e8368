/*
 * Empty final class with no fields or methods.
 */
package app.banner.holder;

public final class BannerHolder {
}
