/*
 * Holds no members; the image-loader factory only requires a non-null instance of it.
 */
package app.client.core.platform.image.di;

public class ImageLoaderModule {
}
