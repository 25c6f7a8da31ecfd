/*
 * Serves cached ads per position and gates each getCache call: isLimited first compares a
 * persisted double-click flag and the click and show counters with AdDataStore's limits, then the
 * position's PositionCtrl switch applies. upDateClick and upDateShow raise those counters.
 */
package com.system.toerax.translator100.adCore

import com.system.toerax.translator100.adCore.bean.AdBean
import com.system.toerax.translator100.utils.InstallReferrerHelper
import com.system.toerax.translator100.utils.log
import com.tencent.mmkv.MMKV

object AdCache {
    val cacheMap = mutableMapOf<AdPosition, MutableList<AdBean>>()
    fun getCache(position: AdPosition,ctrl: PositionCtrl): AdBean? {
        if (isLimited(position)) return null
        // Mode 1 checks ctrl.normal; any other value, including the default 2, checks ctrl.google.
        val isStickModel = InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel",2)
        if (isStickModel == 1){
            "${ctrl.name} 激进模式  ${if (!ctrl.normal) "不可以" else "可以"} 展示广告".log(position.name)
            if (!ctrl.normal) return null
        }else{
            "${ctrl.name} 审核模式  ${if (!ctrl.google) "不可以" else "可以"} 展示广告".log(position.name)
            if (!ctrl.google) return null
        }
        // Picks the lowest priority number among entries younger than expireTime seconds; the one
        // returned is removed, while expired ones are skipped but left in the list.
        return cacheMap[position]?.let { list ->
            list.sortedBy { it.adEntity.priority }
                .filter {
                    System.currentTimeMillis()-it.createTime<= AdDataStore.getAdConfig().expireTime*1000
                }
                .getOrNull(0).also {
                    if (it != null) list.remove(it)
                }
        }
    }

    /**
     * Uses the same age limit as getCache, so an entry aged exactly expireTime*1000 ms still
     * counts as present.
     */
    fun isEmpty(adPosition: AdPosition):Boolean {
        return cacheMap[adPosition]?.run{
            isEmpty() || all {
                System.currentTimeMillis()-it.createTime > AdDataStore.getAdConfig().expireTime*1000
            }
        } ?: true
    }
}

val mmkv: MMKV = MMKV.mmkvWithID("ad_store")
val clickLimitMMkv: MMKV = MMKV.mmkvWithID("ad_store_click")
fun getClickTimes() = mmkv.decodeInt("click_times", 0)
fun getShowTimes() = mmkv.decodeInt("show_times", 0)

/**
 * 限制广告展示
 */
fun isLimited(adPosition: AdPosition): Boolean {
    if (clickLimitMMkv.decodeBool("doubleClick",false)) {
        "存在两次点击 48小时内限制广告请求展示".log(adPosition.name)
        return true
    }else if (AdDataStore.getAdConfig().clickTimes <= getClickTimes() || AdDataStore.getAdConfig().showTimes <= getShowTimes()) {
        "点击次数[${getClickTimes()}/${AdDataStore.getAdConfig().clickTimes}] 展示次数[${getShowTimes()}/${AdDataStore.getAdConfig().showTimes}]".log(adPosition.name)
        return true
    } else return false
}

fun upDateClick(adPosition: AdPosition, adEntity: AdEntity) {
    // Reads and then writes the persisted counter; the log reads the new value.
    mmkv.encode("click_times", getClickTimes() + 1)
    "广告点击了 已点击次数=[${getClickTimes()}/${AdDataStore.getAdConfig().clickTimes}] id=${adEntity.id}  优先级${adEntity.priority}".log(
        adPosition.name
    )
}

fun upDateShow(adPosition: AdPosition, adEntity: AdEntity) {
    mmkv.encode("show_times", getShowTimes() + 1)
    "广告展示了 已展示次数=[${getShowTimes()}/${AdDataStore.getAdConfig().showTimes}] id=${adEntity.id}  优先级${adEntity.priority}".log(
        adPosition.name
    )
}
