// Stand-in for the shadowsocks profile database: profiles kept in memory, with ids and ordering.
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var name: String? = ""
    var host = ""
    var remotePort = 8388
    var password = ""
    var method = ""
    var proxyApps = false
    var userOrder = 0L
}

class ProfileDao internal constructor() {
    /**
     * Profiles live in memory only, not in a Room database as in shadowsocks.
     */
    private val profiles = linkedMapOf<Long, Profile>()

    @Synchronized
    fun create(profile: Profile): Long {
        profile.id = (profiles.keys.maxOrNull() ?: 0) + 1
        profiles[profile.id] = profile
        return profile.id
    }

    @Synchronized
    fun getById(id: Long) = profiles[id]

    @Synchronized
    fun nextOrder() = profiles.values.maxOfOrNull { it.userOrder }?.plus(1)
}

object PrivateDatabase {
    val profileDao = ProfileDao()
}
