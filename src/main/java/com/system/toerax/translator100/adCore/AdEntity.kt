/*
 * Holds one ad entry's id, priority, platFrom and type, all mutable.
 */
package com.system.toerax.translator100.adCore

data class AdEntity(
    var id: String,
    var priority: Int,
    var platFrom: String,
    var type: String
)
