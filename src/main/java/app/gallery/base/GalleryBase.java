/*
 * Empty base class with no members or behaviour of its own.
 */
package app.gallery.base;

public class GalleryBase {
}
