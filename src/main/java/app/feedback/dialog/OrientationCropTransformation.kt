package app.feedback.dialog

import android.graphics.Bitmap
import java.security.MessageDigest
import kotlin.math.roundToInt
import t.i.a.o.e
import t.i.a.o.m.b0.d_2
import t.i.a.o.o.c.f
import t.i.a.o.o.c.q_2
import t.i.a.o.o.c.z_2

internal class OrientationCropTransformation : f() {
    private val keyBytes: ByteArray = "mobi.dalmetix.app.libraries.mediaplayer.FitCenterOrCenterCrop".toByteArray(e.a_5)

    /**
     * Square bitmaps, with equal width and height, take the fitted branch. A portrait frame for
     * outWidth 400 is 480 high.
     */
    override fun a(pool: d_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Landscape bitmaps are fitted, portrait ones cropped to a frame 1.2 times as high as it is wide
        return if (toTransform.width >= toTransform.height) {
            z_2.d(pool, toTransform, outWidth, outHeight)
        } else {
            z_2.a(pool, toTransform, outWidth, (outWidth * 1.2).roundToInt())
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is q_2
    }

    /**
     * The digest uses the same fixed key bytes for every instance.
     */
    override fun a(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun hashCode(): Int {
        return -759744491
    }

}
