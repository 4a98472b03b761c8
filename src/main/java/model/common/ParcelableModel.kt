package model.common

import android.os.Parcelable

/** A model that is handed between screens in a Parcel. */
interface ParcelableModel : Parcelable
