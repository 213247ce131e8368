/*
 * Type with no members; the preference factories only require an instance to be non-null.
 */
package app.di.local;

public class ProviderHolder {
}
