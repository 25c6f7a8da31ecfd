/*
 * Holds a server's ip and name plus an optional delayTime, which starts null and can be changed
 * later.
 */
package com.system.toerax.translator100.bean

class Server(
    val ip : String,
    val name:String,
    var delayTime: Double? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Server) return false

        if (ip != other.ip) return false
        if (name != other.name) return false
        if (delayTime != other.delayTime) return false

        return true
    }

    /**
     * A null delayTime adds 0 to the hash, and equals treats two null delay times as matching.
     */
    override fun hashCode(): Int {
        var result = ip.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (delayTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Server(ip=$ip, name=$name, delayTime=$delayTime)"
    }
}
