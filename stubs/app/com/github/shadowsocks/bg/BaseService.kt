// Stand-in for the shadowsocks service states, in the order the service reports them by index.
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
