// Stand-in for shadowsocks direct-boot support: the simulated service counts no traffic, so there is nothing to flush.
package com.github.shadowsocks.utils

object DirectBoot {
    fun flushTrafficStats() {}
}
