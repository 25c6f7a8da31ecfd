package com.system.toerax.translator100.adCore

import java.util.ArrayList

val inter = AdInfo(
    tag = AdPosition.inter,
    list = ArrayList<AdEntity>()
)


val native = AdInfo(
    tag = AdPosition.native,
    list = ArrayList<AdEntity>()
)

// Last ad show times
var lastTextTranslateNativeAdShowTimes: Long = 0
var lastWebManagerNativeAdShowTimes: Long = 0
var lastLanguageNativeAdShowTimes: Long = 0
var lastVNativeAdShowTimes: Long = 0
var lastIndexNativeAdShowTimes: Long = 0
var lastBackToIndexAdShowTimes: Long = 0

/**
 * A missing key yields a new empty list that is not put into the map, so items added to it are
 * lost.
 */
fun Map<String, MutableList<AdEntity>>.getLists(key: String): MutableList<AdEntity> = this[key] ?: mutableListOf()
