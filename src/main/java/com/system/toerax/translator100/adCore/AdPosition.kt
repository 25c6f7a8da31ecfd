package com.system.toerax.translator100.adCore

// The ad types; each name is the key of its ad units in the ad config
enum class AdPosition { inter, native }
