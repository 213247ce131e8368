/*
 * Declares an empty class with no fields or methods.
 */
package app.image.crop.base;

public class ImageCropperBase {
}
