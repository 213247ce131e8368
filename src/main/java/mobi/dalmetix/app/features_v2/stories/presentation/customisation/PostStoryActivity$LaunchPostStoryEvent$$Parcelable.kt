/*
 * Copies a LaunchPostStoryEvent into an Android Parcel and back by hand. The wrapper holds one
 * event: writeToParcel hands it to the static write, and CREATOR rebuilds it through the static
 * read. Both directions share an IdentityCollection, so an object already written is sent again
 * only as its integer key, and read returns the instance it already built for that key. Fields go
 * in a fixed order: the identity int, the post through Post$$Parcelable, the tab name, then the
 * category map as a size followed by key and list entries. Because of that order, read and write
 * must always change together.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation

import android.os.Parcel
import android.os.Parcelable

import mobi.dalmetix.app.domain.models.`Post$$Parcelable`
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryActivity.LaunchPostStoryEvent

import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds one event; getParcel returns that same instance, which is what Parcels.unwrap hands back
 * to callers.
 */
class `PostStoryActivity$LaunchPostStoryEvent$$Parcelable`(var launchPostStoryEvent: LaunchPostStoryEvent) : Parcelable, ParcelWrapper<LaunchPostStoryEvent> {
    override fun getParcel(): LaunchPostStoryEvent {
        return launchPostStoryEvent
    }

	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a fresh IdentityCollection, so identity keys are shared only
        // within this one event's object graph.
        write(launchPostStoryEvent, parcel, flags, IdentityCollection())
    }

	companion object {
		@Suppress("UNCHECKED_CAST")
		@JvmField val CREATOR: Parcelable.Creator<`PostStoryActivity$LaunchPostStoryEvent$$Parcelable`> = object : Parcelable.Creator<`PostStoryActivity$LaunchPostStoryEvent$$Parcelable`> {
			// Reads with a new IdentityCollection, matching the fresh one that writeToParcel
			// starts with.
			override fun createFromParcel(parcel: Parcel): `PostStoryActivity$LaunchPostStoryEvent$$Parcelable` = `PostStoryActivity$LaunchPostStoryEvent$$Parcelable`(`PostStoryActivity$LaunchPostStoryEvent$$Parcelable`.read(parcel, IdentityCollection()))

			override fun newArray(size: Int): Array<`PostStoryActivity$LaunchPostStoryEvent$$Parcelable`?> = arrayOfNulls(size)
		}

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): LaunchPostStoryEvent {
            var launchPostStoryEvent: LaunchPostStoryEvent
            // The first int is either a key already seen in this read or the key under which the
            // new instance will be stored.
            val identity = parcel.readInt()
            if (identityCollection.containsKey(identity)) {
                // A reserved key means that object is still being built further up the call stack,
                // so a reference back to it cannot be resolved. A key that is already stored
                // returns the shared instance instead.
                if (identityCollection.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else return identityCollection.get(identity)
            }
            // Reserving a slot before reading the post marks this event as in progress, so a cycle
            // leading back to it is caught by the check above.
            val reservation = identityCollection.reserve()
            val post = `Post$$Parcelable`.read(parcel, identityCollection)
            val strTemp2 = parcel.readString()
            // A null string stands for a null tab; otherwise the name must match a Tab constant or
            // valueOf throws.
            val tab = strTemp2?.let { Tab.valueOf(strTemp2) }
            // The map size is written as -1 for a null map, which leaves temp6 null.
            val temp4 = parcel.readInt()
            var temp6: HashMap<String?, List<String?>?>? = null
            if (temp4 >= 0) {
                if (temp4 < 0) {
                    throw ParcelerRuntimeException("Expected size must be non-negative")
                } else {
                    // The initial capacity keeps the map under its 0.75 load factor. For 4
                    // entries, 4 / 0.75 + 1 = 6.33, which gives 6. Sizes below 3 use size + 1, and
                    // very large sizes cap at Int.MAX_VALUE.
                    temp6 = HashMap(if (temp4 < 3) temp4+1 else if (temp4 < 0x40000000) (temp4 / .75f + 1.0f).toInt() else Integer.MAX_VALUE)
                    for (i in 0..temp4 - 1) {
                        val temp7 = parcel.readString()
                        val temp8 = parcel.readInt()
                        // Each list's own size follows its key, with -1 standing for a null list.
                        val temp9: ArrayList<String?>? = if (temp8 < 0) null else {
                            val arralist = ArrayList<String?>(temp8)
                            for (i in 0..temp8 - 1) {
                                val strTemp = parcel.readString()
                                arralist.add(strTemp)
                            }
                            arralist
                        }
                        temp6!![temp7] = temp9
                    }
                }
            }
            // tab!! requires that the parcel held a tab name, because the event's tab is non-null.
            launchPostStoryEvent = LaunchPostStoryEvent(post, tab!!, temp6 as HashMap<String, List<String>>?)
            // Both the reserved slot and the key read from the parcel point at the finished event,
            // so later references through either one resolve to this instance.
            identityCollection.put(reservation, launchPostStoryEvent)
            identityCollection.put(identity, launchPostStoryEvent)
            return launchPostStoryEvent
        }

        @JvmStatic
        fun write(launchPostStoryEvent: LaunchPostStoryEvent, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            // A result of -1 means this event has not yet been written into this collection.
            val identity = identityCollection.getKey(launchPostStoryEvent)
            if (identity != -1) {
                parcel.writeInt(identity)
            } else {
                // put assigns a new key, which is written ahead of the fields so that read can
                // register the instance under it.
                parcel.writeInt(identityCollection.put(launchPostStoryEvent))
                `Post$$Parcelable`.write(launchPostStoryEvent.post, parcel, flags, identityCollection)
                parcel.writeString(if (launchPostStoryEvent.tab == null) null else launchPostStoryEvent.tab.name)
                if (launchPostStoryEvent.restrictedCategories == null) {
                    // -1 marks a null map, matching the size check in read.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(launchPostStoryEvent.restrictedCategories!!.size)
                    for (entry in launchPostStoryEvent.restrictedCategories!!.entries) {
                        parcel.writeString(entry.key)
                        if (entry.value == null) {
                            parcel.writeInt(-1)
                        } else {
                            parcel.writeInt(entry.value!!.size)
                            for (value in entry.value!!) {
                                parcel.writeString(value)
                            }
                        }
                    }
                }
            }
        }
    }
}
