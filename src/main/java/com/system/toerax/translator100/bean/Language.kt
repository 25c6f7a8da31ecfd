/*
 * Holds a language's name and three code strings and implements Parcelable so it can be passed in
 * Intents or Bundles. Identity is the name alone.
 */
package com.system.toerax.translator100.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Language (
    var name:String = "",
    var mlKitCode:String = "",
    var script:String = "",
    var bingCode:String = ""
): Parcelable{
    /**
     * Declared outside the constructor, so the data class members, the custom equals, hashCode and
     * toString, and the parcel all leave it out.
     */
    var isSelected:Boolean = false

    /**
     * Two languages are equal when their names match, whatever their codes; hashCode hashes only
     * the name to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(javaClass != other?.javaClass) return false
        other as Language
        if(name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "Language(name=$name, mlKitCode=$mlKitCode, script=$script, bingCode=$bingCode)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in constructor order; createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mlKitCode)
        dest.writeString(script)
        dest.writeString(bingCode)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<Language>{
            override fun createFromParcel(parcel: Parcel): Language {
                return Language(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls<Language>(size)
            }
        }
    }
}
