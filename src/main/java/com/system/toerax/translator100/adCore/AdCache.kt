package com.system.toerax.translator100.adCore

import com.system.toerax.translator100.adCore.bean.AdBean
import com.system.toerax.translator100.utils.InstallReferrerHelper
import com.system.toerax.translator100.utils.log

object AdCache {
    val cacheMap = mutableMapOf<AdPosition, MutableList<AdBean>>()
    fun getCache(position: AdPosition,ctrl: PositionCtrl): AdBean? {
        if (isLimited(position)) return null
        val isStickModel = InstallReferrerHelper.instance.mMkv.decodeInt("isStickModel",2)
        if (isStickModel == 1){
            "${ctrl.name} 激进模式  ${if (!ctrl.normal) "不可以" else "可以"} 展示广告".log(position.name)
            if (!ctrl.normal) return null
        }else{
            "${ctrl.name} 审核模式  ${if (!ctrl.google) "不可以" else "可以"} 展示广告".log(position.name)
            if (!ctrl.google) return null
        }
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

    fun isEmpty(adPosition: AdPosition):Boolean {
        return cacheMap[adPosition]?.run{
            isEmpty() || all {
                System.currentTimeMillis()-it.createTime > AdDataStore.getAdConfig().expireTime*1000
            }
        } ?: true
    }
}
