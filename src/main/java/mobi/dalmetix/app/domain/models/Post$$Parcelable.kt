/*
 * Lets a Post travel in an Android Parcel through Parceler's wrapper interface. writeToParcel and
 * CREATOR call the static write and read, each with a new IdentityCollection. read must take
 * values in the order write put them: an int key first, then the serialized post, but only the
 * first time that post is met.
 */
package mobi.dalmetix.app.domain.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parcelable wrapper for Post, in the form Parceler's Parcels.wrap/unwrap look up. The post (a
 * Serializable with its media, location and contact info) goes into the parcel as one serialized
 * value after its identity, so a post met twice is written once.
 */
class `Post$$Parcelable`(var post: Post) : Parcelable, ParcelWrapper<Post> {
    override fun getParcel(): Post = post

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh collection on each call means a single wrapped post is always written in full,
        // as its key and then its body.
        write(post, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`Post$$Parcelable`> = object : Parcelable.Creator<`Post$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Post$$Parcelable` = `Post$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`Post$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): Post {
            val identity = parcel.readInt()
            // A known key means the post was already read. If that key is still only reserved, the
            // post is still being built, and returning it would loop.
            if (identityCollection.containsKey(identity)) {
                if (identityCollection.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(identity)
            }
            // The reservation holds a slot while the body is read. The post is then stored under
            // both the reservation and the key that write gave it, so later copies of that key
            // return this same object.
            val reservation = identityCollection.reserve()
            @Suppress("DEPRECATION")
            val post = parcel.readSerializable() as Post
            identityCollection.put(reservation, post)
            identityCollection.put(identity, post)
            return post
        }

        @JvmStatic
        fun write(post: Post, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val identity = identityCollection.getKey(post)
            // getKey gives -1 for an unseen post. For example, the first write puts the post and
            // writes its new key, say 1, then its body; a second write of that post writes only 1.
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityCollection.put(post))
                parcel.writeSerializable(post)
            }
        }
    }
}
