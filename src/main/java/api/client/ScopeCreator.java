/*
 * Rebuilds a Scope from a safe-parcel. Tagged fields are read until the object's end offset, field
 * 2 is kept as the scope string, and unknown fields are skipped. The fields may come in any order.
 * If field 2 is absent, the string stays null.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each header hold the field id; the readers take the full header
            // to find the field's size.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                i = SafeParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Throws if the reads did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Sized for the Parcelable framework; the slots start as null.
        return new Scope[i];
    }
}
