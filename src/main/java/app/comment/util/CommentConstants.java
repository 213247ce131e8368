/*
 * Declares no fields or methods; the class is empty and final.
 */
package app.comment.util;

public final class CommentConstants {
}
