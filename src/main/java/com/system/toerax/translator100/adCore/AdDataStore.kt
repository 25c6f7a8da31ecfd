/*
 * Builds the app-wide AdConfig from a Base64-encoded JSON string read from remote config, with an
 * embedded encoded string used when the remote value is empty. Parsing sets the limits and expiry,
 * switches PositionCtrl entries on or off, gathers ad units per AdPosition name, and refills the
 * top-level inter and native AdInfo lists sorted by priority. getAdConfig parses lazily on first
 * use; any failure leaves an all-zero config with empty lists.
 */
package com.system.toerax.translator100.adCore

import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.system.toerax.translator100.firebase.RemoteHelper
import java.util.ArrayList

object AdDataStore {
    private lateinit var adConfig: AdConfig
    /**
     * Parses only on the first call; later remote changes take effect only through a direct
     * initAdCfg call.
     */
    fun getAdConfig(): AdConfig {
        if (!::adConfig.isInitialized) {
            initAdCfg()
        }
        return adConfig
    }
    fun initAdCfg():AdConfig{
        try {
            var cfg = RemoteHelper.remoteConfig.getString("remote_cfg_ads_v2")
            // An empty remote value is replaced by the embedded encoded config.
            if (cfg.isEmpty()){
                cfg="ewogICJleHBpcmVUaW1lIjogMzAwMCwKICAic2hvd1RpbWVzIjogMzAsCiAgImNsaWNrVGltZXMiOiA1LAoicG9zaXRpb25DdHJsIjogWwogICAgewogICAgICAicG9zaXRpb24iOiAibG9hZGluZyIsCiAgICAgICJnb29nbGUiOiB0cnVlLAogICAgICAibm9ybWFsIjogdHJ1ZQogICAgfSwKICAgIHsKICAgICAgInBvc2l0aW9uIjogImluZGV4TmF0aXZlIiwKICAgICAgImdvb2dsZSI6IHRydWUsCiAgICAgICJub3JtYWwiOiB0cnVlCiAgICB9LAogICAgewogICAgICAicG9zaXRpb24iOiAidGV4dFRyYW5zbGF0ZU5hdGl2ZSIsCiAgICAgICJnb29nbGUiOiBmYWxzZSwKICAgICAgIm5vcm1hbCI6IHRydWUKICAgIH0sCiAgICB7CiAgICAgICJwb3NpdGlvbiI6ICJ0ZXh0VHJhbnNsYXRlSW50ZXIiLAogICAgICAiZ29vZ2xlIjogZmFsc2UsCiAgICAgICJub3JtYWwiOiB0cnVlCiAgICB9LAogICAgewogICAgICAicG9zaXRpb24iOiAidHJhbnNsYXRlRmFpbE5hdGl2ZSIsCiAgICAgICJnb29nbGUiOiBmYWxzZSwKICAgICAgIm5vcm1hbCI6IHRydWUKICAgIH0sCiAgICB7CiAgICAgICJwb3NpdGlvbiI6ICJ0ZXh0UmVzdWx0TmF0aXZlIiwKICAgICAgImdvb2dsZSI6IGZhbHNlLAogICAgICAibm9ybWFsIjogdHJ1ZQogICAgfSwKICAgIHsKICAgICAgInBvc2l0aW9uIjogIk9DUkludGVyIiwKICAgICAgImdvb2dsZSI6IGZhbHNlLAogICAgICAibm9ybWFsIjogdHJ1ZQogICAgfSwKICAgIHsKICAgICAgInBvc2l0aW9uIjogImxhbmd1YWdlTmF0aXZlIiwKICAgICAgImdvb2dsZSI6IHRydWUsCiAgICAgICJub3JtYWwiOiB0cnVlCiAgICB9LAogICAgewogICAgICAicG9zaXRpb24iOiAiYmFja0luZGV4IiwKICAgICAgImdvb2dsZSI6IGZhbHNlLAogICAgICAibm9ybWFsIjogdHJ1ZQogICAgfSwKICAgIHsKICAgICAgInBvc2l0aW9uIjogInZJbmRleCIsCiAgICAgICJnb29nbGUiOiB0cnVlLAogICAgICAibm9ybWFsIjogdHJ1ZQogICAgfSwKICAgIHsKICAgICAgInBvc2l0aW9uIjogInZDb25uZWN0IiwKICAgICAgImdvb2dsZSI6IGZhbHNlLAogICAgICAibm9ybWFsIjogdHJ1ZQogICAgfSwKICAgIHsKICAgICAgInBvc2l0aW9uIjogInZSZXN1bHQiLAogICAgICAiZ29vZ2xlIjogZmFsc2UsCiAgICAgICJub3JtYWwiOiB0cnVlCiAgICB9LAogICAgewogICAgICAicG9zaXRpb24iOiAiY2xlYW5JbnRlciIsCiAgICAgICJnb29nbGUiOiBmYWxzZSwKICAgICAgIm5vcm1hbCI6IHRydWUKICAgIH0sCiAgICB7CiAgICAgICJwb3NpdGlvbiI6ICJ0YWJOYXRpdmUiLAogICAgICAiZ29vZ2xlIjogdHJ1ZSwKICAgICAgIm5vcm1hbCI6IHRydWUKICAgIH0KICBdLAogICJpbnRlciI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE3MDA1NTk1OTU1ODAwMi8zMTE0Mzc3ODc5IiwKICAgICAgInByaW9yaXR5IjogMSwKICAgICAgInBsYXRGcm9tIjogImFkbW9iIiwKICAgICAgInR5cGUiOiAiaW50ZXIiCiAgICB9LAogewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMTcwMDU1OTU5NTU4MDAyLzU1NDg5Njk1MjQiLAogICAgICAicHJpb3JpdHkiOiAyLAogICAgICAicGxhdEZyb20iOiAiYWRtb2IiLAogICAgICAidHlwZSI6ICJpbnRlciIKICAgIH0sCiB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxNzAwNTU5NTk1NTgwMDIvMzQ5ODMzMzAxMSIsCiAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICJwbGF0RnJvbSI6ICJhZG1vYiIsCiAgICAgICJ0eXBlIjogImludGVyIgogICAgfQogIF0sCiAgIm5hdGl2ZSI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE3MDA1NTk1OTU1ODAwMi81MzI5NDc3NjcyIiwKICAgICAgInByaW9yaXR5IjogMSwKICAgICAgInBsYXRGcm9tIjogImFkbW9iIiwKICAgICAgInR5cGUiOiAibmF0aXZlIgogICAgfSwKICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxNzAwNTU5NTk1NTgwMDIvMjE4Mjc4NzE5MyIsCiAgICAgICJwcmlvcml0eSI6IDIsCiAgICAgICJwbGF0RnJvbSI6ICJhZG1vYiIsCiAgICAgICJ0eXBlIjogIm5hdGl2ZSIKICAgIH0sCiAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMTcwMDU1OTU5NTU4MDAyLzk2ODA1OTc5ODYiLAogICAgICAicHJpb3JpdHkiOiAzLAogICAgICAicGxhdEZyb20iOiAiYWRtb2IiLAogICAgICAidHlwZSI6ICJuYXRpdmUiCiAgICB9CiAgXQp9"
            }
            if (cfg.isEmpty()) {
                adConfig = AdConfig(0,0,0, mutableListOf(), mutableListOf())
            } else {
                // fastjson parses the UTF-8 text of the Base64 bytes; invalid Base64 or JSON
                // throws and ends in the catch with the zero config.
                val parseObject = JSON.parseObject(Base64.decode(cfg, Base64.DEFAULT).toString(Charsets.UTF_8))

                // getInteger yields null for a missing key, and passing null into the Int fields
                // of AdConfig throws, so all three keys are required.
                val showTimes = parseObject.getInteger("showTimes")
                val clickTimes = parseObject.getInteger("clickTimes")
                val expireTime = parseObject.getInteger("expireTime")

                // A missing positionCtrl array makes forEach throw, again landing in the catch.
                val positionArray = parseObject.getJSONArray("positionCtrl")
                positionArray.forEach {
                    // Non-object entries become an empty JSONObject whose position is null, so
                    // they match no PositionCtrl.
                    val obj = (it as? JSONObject) ?: JSONObject()
                    // Updates the shared PositionCtrl enum entries in place; names not listed keep
                    // their current google and normal values, and a later parse failure does not
                    // undo updates already made.
                    PositionCtrl.values().forEach { positionCtrl ->
                        if (obj.getString("position") == positionCtrl.name) {
                            positionCtrl.google = obj.getBoolean("google")
                            positionCtrl.normal = obj.getBoolean("normal")
                        }
                    }
                }
                // ad units of each position, keyed by the position name
                val cacheMap = mutableMapOf<String, ArrayList<AdEntity>>().apply {
                    // Every AdPosition gets an entry, empty when its array is absent; priority
                    // defaults to 0 when missing.
                    AdPosition.values().forEach {
                        val list = arrayListOf<AdEntity>()
                        // Array elements that are not objects are skipped.
                        parseObject.getJSONArray(it.name)?.forEach { arrData ->
                            if (arrData is JSONObject) {
                                list.add(
                                    AdEntity(
                                        id = arrData.getString("id"),
                                        priority = arrData.getInteger("priority") ?:0,
                                        platFrom = arrData.getString("platFrom"),
                                        type = arrData.getString("type")
                                    )
                                )
                            }
                        }
                        put(it.name, list)
                    }
                }

                // Only the arrays named inter and native reach AdConfig; arrays under other
                // position names are read but not kept.
                val interList = cacheMap.getLists("inter")
                val nativeList = cacheMap.getLists("native")
                adConfig = AdConfig(
                    expireTime = expireTime,
                    showTimes = showTimes,
                    clickTimes = clickTimes,
                    interList = interList,
                    nativeList = nativeList
                )
                // These are sorted copies, ascending by priority: priorities 3, 1, 2 become 1, 2,
                // 3, and ties keep JSON order since sortedBy is stable.
                inter.list = adConfig.interList.sortedBy { i -> i.priority }.toMutableList()
                native.list = adConfig.nativeList.sortedBy { i -> i.priority }.toMutableList()
            }
        }catch (e:Throwable){
            // Any Throwable gives limits of 0, so isLimited reports limited for every position
            // because 0 <= any stored count; inter and native keep their previous lists.
            adConfig = AdConfig(0,0,0, mutableListOf(), mutableListOf())
        }
        return adConfig
    }

}


/**
 * Starts empty and is replaced only by a successful initAdCfg parse.
 */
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
/**
 * These values start at 0 and live only in memory, not in MMKV, so they reset with each new
 * process.
 */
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
