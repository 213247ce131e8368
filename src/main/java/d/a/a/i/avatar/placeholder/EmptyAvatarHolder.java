/*
 * Declares an empty final class with no fields or methods.
 */
package d.a.a.i.avatar.placeholder;

public final class EmptyAvatarHolder {
}
