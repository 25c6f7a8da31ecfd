/*
 * Orders WebLinks by index from smallest to largest, as getMinWebLinks uses it.
 */
package com.system.toerax.translator100.web

import com.system.toerax.translator100.bean.WebLinks

class WebLinksIndexAscending : Comparator<WebLinks> {
    override fun compare(p0: WebLinks, p1: WebLinks): Int {
       return compareValues(p0.index, p1.index)
    }

}
