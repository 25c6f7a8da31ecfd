package com.facebook.common

import com.system.toerax.translator100.utils.getPx as px
import com.system.toerax.translator100.utils.getTime as time
import com.system.toerax.translator100.utils.log as logD

// The app's own utils functions, reached under this name by some of its files
object R {
    object string {
        fun log(tag: String, msg: String) = logD(tag, msg)
        fun getPx(value: Float): Float = value.px()
        fun getTime(startMillis: Long): String = time(startMillis)
    }
}
