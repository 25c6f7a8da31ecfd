@file:JvmName("AdCacheKt")

package com.system.toerax.translator100.adCore

import com.system.toerax.translator100.utils.log
import com.tencent.mmkv.MMKV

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
