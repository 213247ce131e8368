/*
 * Empty final class with no fields or methods.
 */
package app.additionalinfo.holder;

public final class AdditionalInfoHolder {
}
