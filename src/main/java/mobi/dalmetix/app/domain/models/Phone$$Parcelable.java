/*
 * Wraps a Phone so it can travel in an Android Parcel, writing and reading its fields in one fixed
 * order with an IdentityCollection that tracks which instances were already handled in that
 * parcel. write and read must agree field by field: identity, number, numberType, countryCode, a
 * presence flag plus value for verified, then type. CREATOR rebuilds a wrapper by calling read
 * with a fresh collection, and writeToParcel calls write the same way.
 */
package mobi.dalmetix.app.domain.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Phone$$Parcelable
        implements Parcelable, ParcelWrapper<Phone> {
    public Phone phone;
    public static final Phone$$Parcelable.Creator<Phone$$Parcelable> CREATOR = new Phone$$Parcelable.Creator<Phone$$Parcelable>() {
        @Override
        public Phone$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with an empty identity collection, so back references
            // resolve only within this one parcel.
            return new Phone$$Parcelable(Phone$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Phone$$Parcelable[] newArray(int size) {
            return new Phone$$Parcelable[size];
        }
    };

    public Phone$$Parcelable(Phone phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(phone, parcel, flags, new IdentityCollection());
    }

    public static void write(Phone phone, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key of -1 means this instance has not been written yet in this parcel.
        int identity = identityMap.getKey(phone);
        if (identity != -1) {
            // already written: only the back reference goes out
            parcel.writeInt(identity);
        } else {
            // The identity is the index after adding; a new collection holds null at 0, so the first
            // Phone written in a parcel gets 1.
            parcel.writeInt(identityMap.put(phone));

            parcel.writeLong(phone.number);
            parcel.writeString(phone.numberType);
            parcel.writeString(phone.countryCode);
            // verified is a nullable Boolean, so it goes out as -1 for null, or as 1 followed by 1
            // or 0; read checks the first int for a negative value to restore null. Example: false
            // writes 1 then 0.
            if (phone.verified == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(phone.verified ? 1 : 0);
            }

            parcel.writeString(phone.type);
        }
    }

    public int describeContents() {
        // Returns 0: the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public Phone getParcel() {
        return this.phone;
    }

    public static Phone read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved but unfilled identity means this read is nested inside the build of that
            // same instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Phone)identityMap.get(identity);
            }
        } else {
            // The slot is reserved and filled before any field is read, so a later back reference
            // to this identity finds the instance.
            int reservation = identityMap.reserve();
            Phone phone = new Phone();
            identityMap.put(reservation, phone);
            phone.number = parcel.readLong();
            phone.numberType = parcel.readString();
            phone.countryCode = parcel.readString();
            int verifiedFlag = parcel.readInt();
            Boolean verified;
            if (verifiedFlag < 0) {
                verified = null;
            } else {
                // Any stored value other than 1 becomes false.
                verifiedFlag = parcel.readInt();
                if (verifiedFlag == 1) {
                    verified = true;
                } else {
                    verified = false;
                }
            }

            phone.verified = verified;
            phone.type = parcel.readString();
            // Registers the object under the identity read from the stream, so later occurrences
            // of that number return this same object.
            identityMap.put(identity, phone);
            return phone;
        }
    }
}
