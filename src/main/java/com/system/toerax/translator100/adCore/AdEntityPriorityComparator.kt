/*
 * Orders AdEntity objects by ascending priority value.
 */
package com.system.toerax.translator100.adCore

class AdEntityPriorityComparator : Comparator<AdEntity> {
    override fun compare(o1: AdEntity, o2: AdEntity): Int {
        // For example, priority 1 sorts before priority 3.
        return compareValues(o1.priority, o2.priority)
    }
}
