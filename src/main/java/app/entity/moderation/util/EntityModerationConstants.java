/*
 * Declares no fields or methods; the class is empty and final.
 */
package app.entity.moderation.util;

public final class EntityModerationConstants {
}
