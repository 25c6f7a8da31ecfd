/*
 * Pairs an AdPosition with its AdEntity list, an atomic isRequest flag that starts false, and an
 * optional callback.
 */
package com.system.toerax.translator100.adCore

import java.util.concurrent.atomic.AtomicBoolean

data class AdInfo(
    val tag: AdPosition,
    var list: MutableList<AdEntity>,
    var isRequest: AtomicBoolean = AtomicBoolean(false),
    var method: (() -> Unit)? = null
)
