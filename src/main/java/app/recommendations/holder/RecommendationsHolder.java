/*
 * Empty final class with no fields or methods.
 */
package app.recommendations.holder;

public final class RecommendationsHolder {
}
