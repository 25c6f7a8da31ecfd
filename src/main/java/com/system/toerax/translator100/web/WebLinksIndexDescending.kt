/*
 * Orders WebLinks by index from largest to smallest by comparing negated indices.
 */
package com.system.toerax.translator100.web

import com.system.toerax.translator100.bean.WebLinks

class WebLinksIndexDescending : Comparator<WebLinks> {
    override fun compare(p0: WebLinks, p1: WebLinks): Int {
        return compareValues(-p0.index, -p1.index)
    }
}
