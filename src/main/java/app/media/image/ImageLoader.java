/*
 * Turns a media's image source into a downscaled, upright JPEG on external storage and points the
 * media's thumbnailUrl at it. loadAndSave reads the source named by media.checksum: from the
 * network when it holds an http or https URL, from a local file otherwise. Local files are sampled
 * with computeSampleSize and rotated from their EXIF orientation. The same media object is
 * returned, changed only when a bitmap was decoded and saved.
 */
package app.media.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import app.log.Logger;
import app.media.detach.MediaLoader;

import rx.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import mobi.dalmetix.app.domain.models.Media;

public class ImageLoader implements MediaLoader {

    public Observable<Media> loadAndSave(Media media) {
        // fromCallable defers all work until subscription and emits the media once, or an error if
        // the callable throws.
        return Observable.fromCallable(() -> {

            File albumImagesDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/iah/");

            Bitmap bitmap = null;

            if (media.checksum.contains("http://")
                    || media.checksum.contains("https://")) {

                // Remote images are decoded at full size with no sampling or rotation; an
                // IOException while opening the URL ends the stream with an error.
                InputStream is = new URL(media.checksum).openStream();
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    try {
                        is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                try {
                    String imagePath = media.checksum;
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inJustDecodeBounds = false;
                    // The sample size is computed for a 1024 by 768 target.
                    int photoSize = computeSampleSize(imagePath, 1024, 768);

                    bmOptions.inSampleSize = photoSize;
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bmOptions.inDither = true;

                    ExifInterface exif = new ExifInterface(imagePath);
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    Logger.log("Exif: " + orientation, Log.INFO);
                    bitmap = BitmapFactory.decodeFile(imagePath, bmOptions);

                    try {
                        Matrix matrix = new Matrix();
                        // EXIF orientations 6, 3 and 8 mean the image must turn 90, 180 and 270
                        // degrees clockwise. Any other value keeps the identity matrix, so the
                        // copy is not rotated.
                        if (orientation == 6) {
                            matrix.postRotate(90);
                        } else if (orientation == 3) {
                            matrix.postRotate(180);
                        } else if (orientation == 8) {
                            matrix.postRotate(270);
                        }

                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                bitmap.getHeight(), matrix, true); // rotating bitmap
                    } catch (Exception ex) {
                        // If decodeFile returned null or the copy fails, the bitmap is dropped and
                        // the media is returned unsaved.
                        bitmap = null;
                    }

                } catch (IOException e) {
                    // An EXIF read failure happens before decoding, so the bitmap stays null and
                    // nothing is saved.
                    e.printStackTrace();
                }
            }

            if (bitmap != null) {
                String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
                File imageFile = new File(albumImagesDir, fileName);
                File imagePathDirectory = imageFile.getParentFile();
                if (!imagePathDirectory.exists() && !imagePathDirectory.mkdirs()) {
                    throw new IOException("Couldn't create dir: " + imagePathDirectory);
                }

                // createNewFile returns false for an existing file, so a name clash within the
                // same millisecond fails with IOException rather than overwriting.
                if (!imageFile.createNewFile()) {
                    throw new IOException("Couldn't create file: " + imageFile);
                }

                FileOutputStream fos = new FileOutputStream(imageFile);
                try {
                    // The stream is closed in finally even if compress or flush throws, and that
                    // exception then ends the stream with an error.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                media.thumbnailUrl = imageFile.getAbsolutePath();
                bitmap.recycle();
            }

            return media;
        });
    }

    /**
     * Returns the power-of-two sample size for decoding imagePath near reqWidth by reqHeight,
     * reading only the bounds first. Example: 4000x3000 against 1024x768 halves to 2000x1500. At 1
     * both halves meet the target, so it doubles to 2; then 1500/2 = 750 is below 768 and it stops
     * at 2. An image within both limits, or one whose bounds can't be read (outWidth and outHeight
     * of -1), gives 1.
     */
    public final int computeSampleSize(String imagePath, int reqWidth, int reqHeight) {

        int inSampleSize = 1;
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bmOptions);

        int photoHeight = bmOptions.outHeight;
        int photoWidth = bmOptions.outWidth;

        Logger.log("Image Dimensions " + photoWidth + "X" + photoHeight, Log.ERROR);
        if (photoHeight > reqHeight || photoWidth > reqWidth) {

            final int halfHeight = photoHeight / 2;
            final int halfWidth = photoWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        Logger.log("Sample Size " + inSampleSize, Log.ERROR);
        return inSampleSize;
    }

}
