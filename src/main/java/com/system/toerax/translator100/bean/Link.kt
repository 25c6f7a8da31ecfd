/*
 * Immutable value holding a name, a url, an Int icon and sca, with equals and hashCode covering
 * all four fields.
 */
package com.system.toerax.translator100.bean

class Link(
    val name:String,
    val url:String,
    val icon:Int,
    val sca:String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false

        if (name != other.name) return false
        if (url != other.url) return false
        if (icon != other.icon) return false
        if (sca != other.sca) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from name's hash and multiplies by 31 before adding each field; icon is added as
        // its own Int value.
        var result = name.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + icon
        result = 31 * result + sca.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link(name=$name, url=$url, icon=$icon, sca=$sca)"
    }
}
