/*
 * Pairs a source and dest Language with the strings res and result and a TranslateType, and makes
 * the whole group Parcelable. The parcel holds each Language's four strings, then res, result and
 * the enum name, and CREATOR reads that sequence back in the same order.
 */
package com.system.toerax.translator100.bean

import android.os.Parcel
import android.os.Parcelable

class LanguageResult(
    var source:Language = Language(),
    var dest:Language = Language(),
    var res:String = "",
    var result:String = "",
    var translateType: TranslateType = TranslateType.success,
):Parcelable{
    /**
     * Set outside the constructor and not included in equals, hashCode, toString or the parcel.
     */
    var resultType: String? = "nonet"

    /**
     * Languages are compared through Language.equals, so results whose languages share names but
     * differ in codes still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is LanguageResult) return false

        if(source != other.source) return false
        if(dest != other.dest) return false
        if(res != other.res) return false
        if(result != other.result) return false
        if(translateType != other.translateType) return false

        return true
    }

    /**
     * Multiplies by 31 and adds each field's hash, over the same five fields equals checks.
     */
    override fun hashCode(): Int {
        var result1 = source.hashCode()
        result1 = 31 * result1 + dest.hashCode()
        result1 = 31 * result1 + res.hashCode()
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + translateType.hashCode()
        return result1
    }

    override fun toString(): String {
        return "LanguageResult(source=$source, dest=$dest, res=$res, result=$result, translateType=$translateType)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Language writes four strings, so res is the ninth string, result the tenth and the enum
     * name the eleventh; createFromParcel must consume exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        source.writeToParcel(dest, flags)
        this.dest.writeToParcel(dest, flags)
        dest.writeString(res)
        dest.writeString(result)
        dest.writeString(translateType.name)
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<LanguageResult>{
            // Each createFromParcel call on Language consumes four strings and moves the parcel
            // on, so the two calls must come before res and result; valueOf throws if the stored
            // name matches no TranslateType constant.
            override fun createFromParcel(parcel: Parcel): LanguageResult {

                return LanguageResult(
                    Language.CREATOR.createFromParcel(parcel),
                    Language.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    TranslateType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<LanguageResult?> {
                return arrayOfNulls<LanguageResult>(size)
            }
        }
    }
}
