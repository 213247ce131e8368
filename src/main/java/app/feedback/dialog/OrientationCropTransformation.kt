/*
 * A Glide transformation that fits wide or square bitmaps inside the target size and center-crops
 * tall ones. Glide calls transform with its bitmap pool and requested size, and uses the cache-key
 * and equality methods when reusing cached results.
 */
package app.feedback.dialog

import android.graphics.Bitmap
import java.security.MessageDigest
import kotlin.math.roundToInt
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import t.i.a.o.o.c.q_2
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

internal class OrientationCropTransformation : BitmapTransformation() {
    /**
     * These bytes are identical for every instance, so disk-cached results are shared across
     * instances.
     */
    private val keyBytes: ByteArray = "mobi.dalmetix.app.libraries.mediaplayer.FitCenterOrCenterCrop".toByteArray(Key.CHARSET)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Landscape bitmaps are fitted, portrait ones cropped to a frame 1.2 times as high as it is wide
        return if (toTransform.width >= toTransform.height) {
            // A square bitmap takes this branch because of the >= test.
            TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)
        } else {
            // With outWidth 500 the crop is 500 by 600, and outHeight is ignored.
            TransformationUtils.centerCrop(pool, toTransform, outWidth, (outWidth * 1.2).roundToInt())
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is q_2
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun hashCode(): Int {
        return -759744491
    }

}
