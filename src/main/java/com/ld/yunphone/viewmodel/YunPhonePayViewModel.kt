/*
 * Holds the state of a cloud phone purchase screen and loads its price lists and purchase info
 * through the model. Each loader launches in viewModelScope, calls mModel.getYunPhonePrices or
 * getPhoneBuy with the current account's user id, and publishes the response on a StateLiveData
 * that the screen observes. Selection state such as the card type, the chosen price bean and the
 * buy count lives in plain fields that the screen sets, and the card type decides the header text.
 * Owned devices are read once from the local phone list cache, grouped by card type and then
 * reused, and batch price responses are cached per card type.
 */
package com.ld.yunphone.viewmodel

import app.account.UserManager as AccountInfo
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.ld.lib_base.ui.BaseViewModel
import com.ld.lib_base.utils.AppConfig
import com.ld.lib_base.utils.ResUtils as StringResUtils
import com.ld.lib_common.bean.PhoneRsp
import com.ld.lib_common.bean.YunPhonePayBean
import com.ld.lib_common.bean.YunPhonePriceBean
import com.ld.lib_common.cache.CacheKeys
import com.ld.lib_common.utils.CacheUtils
import com.ld.network.entity.ApiResponse
import com.ld.network.observer.StateLiveData
import com.ld.yunphone.R
import com.ld.yunphone.model.YunPhonePayModel
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class YunPhonePayViewModel : BaseViewModel<YunPhonePayModel>() {
    private var isInitCacheTypeMap = false
    /**
     * Starts at -1, which matches no branch in getYunPhonePriceHeadDescription, so the header text
     * is empty until setCardType is called.
     */
    private var cardType: Int = -1

    fun getCardType(): Int {
        return cardType
    }

    fun setCardType(value: Int) {
        cardType = value
    }

    /**
     * 自动续费套餐数据
     */
    private val autoRenewMealData: StateLiveData<List<YunPhonePriceBean>> = StateLiveData()

    /**
     * This is a var so setBatchDiffPrices can swap the whole LiveData; observers attached to the
     * old instance then receive no further values from getBatchDiffPrices.
     */
    private var batchDiffPrices: StateLiveData<List<YunPhonePriceBean>> = StateLiveData()

    fun getAutoRenewMealData(): StateLiveData<List<YunPhonePriceBean>> {
        return autoRenewMealData
    }

    fun getBatchDiffPrices(): StateLiveData<List<YunPhonePriceBean>> {
        return batchDiffPrices
    }

    fun setBatchDiffPrices(value: StateLiveData<List<YunPhonePriceBean>>) {
        batchDiffPrices = value
    }

    private val yunAppPriceData: StateLiveData<List<YunPhonePriceBean>> = StateLiveData()

    fun getYunAppPriceData(): StateLiveData<List<YunPhonePriceBean>> {
        return yunAppPriceData
    }

    val getPhoneBuyLiveData: StateLiveData<YunPhonePayBean> = StateLiveData()

    /**
     * Converted from dp to pixels once, when the view model is created.
     */
    val priceSymbolSize = SizeUtils.dp2px(14f)

    val borderWidth = SizeUtils.dp2px(1f)

    private var currentPriceBean: YunPhonePriceBean? = null
    fun getCurrentPriceBean(): YunPhonePriceBean? {
        return currentPriceBean
    }

    fun setCurrentPriceBean(value: YunPhonePriceBean?) {
        currentPriceBean = value
    }

    private var buyNum: Int = 1
    fun getBuyNum(): Int {
        return buyNum
    }

    fun setBuyNum(value: Int) {
        buyNum = value
    }

    /**
     * Filled only by queryOwnedDeviceWithType and keyed by a record's cardType; each value holds
     * every cached record with that card type.
     */
    private val cacheTypeMap = mutableMapOf<Int, MutableList<PhoneRsp.RecordsBean?>?>();

    fun getCacheTypeMap(): MutableMap<Int, MutableList<PhoneRsp.RecordsBean?>?> {
        return cacheTypeMap
    }

    /**
     * Holds only non-null responses, so a null result from getBatchDiffPrices is requested again
     * on the next call; no entry is removed anywhere in this class.
     */
    private var cacheBatchDiffPricesMap = mutableMapOf<Int, ApiResponse<List<YunPhonePriceBean>>?>();

    private var batchDiffPricesData = HashMap<String, List<YunPhonePriceBean>>();

    fun getBatchDiffPricesData(): HashMap<String, List<YunPhonePriceBean>> {
        return batchDiffPricesData
    }

    fun setBatchDiffPricesData(value: HashMap<String, List<YunPhonePriceBean>>) {
        batchDiffPricesData = value
    }

    private var isNumCallBack = false;

    fun isNumCallBack(): Boolean {
        return isNumCallBack
    }

    fun setNumCallBack(value: Boolean) {
        isNumCallBack = value
    }

    private val maxBuyLimit: Int = 50;

    fun getMaxBuyLimit(): Int {
        return maxBuyLimit
    }

    // 根据卡类型获取不同的描述
    fun getYunPhonePriceHeadDescription(): String {
        // Card type 2 is the only case whose text also depends on AppConfig.showYzInfo; any
        // unlisted value, including the initial -1, yields an empty string.
        return when (cardType) {
            1 -> {
                StringResUtils.getString(R.string.yun_phone_gvip_7_description)
            }

            2 -> {
                if (AppConfig.showYzInfo) {
                    StringResUtils.getString(R.string.yun_phone_vip_description_yz_info)
                } else {
                    StringResUtils.getString(R.string.yun_phone_vip_description)
                }
            }

            6 -> {
                StringResUtils.getString(R.string.yun_phone_evip7_description)
            }

            32 -> {
                StringResUtils.getString(R.string.yun_phone_gvip_description)
            }

            33 -> {
                StringResUtils.getString(R.string.yun_phone_kvip_description)
            }

            12 -> {
                StringResUtils.getString(R.string.yun_phone_vip11_description)
            }

            13 -> {
                StringResUtils.getString(R.string.yun_phone_gvip11_description)
            }

            14 -> {
                StringResUtils.getString(R.string.yun_phone_kvip11_description)
            }

            15 -> {
                StringResUtils.getString(R.string.yun_phone_xvip11_description)
            }

            51 -> {
                StringResUtils.getString(R.string.yun_phone_xvip10_description)
            }

            52 -> {
                StringResUtils.getString(R.string.yun_phone_kvip10_description)
            }

            53 -> {
                StringResUtils.getString(R.string.yun_phone_gvip10_description)
            }

            54 -> {
                StringResUtils.getString(R.string.yun_phone_vip10_description)
            }

            55 -> {
                StringResUtils.getString(R.string.yun_phone_evip10_description)
            }

            else -> ""
        }
    }

    /**
     * 获取自动续费套餐信息
     */
    fun getAutoRenewMeals(cardType: Int) {
        viewModelScope.launch {
            autoRenewMealData.value = mModel?.getYunPhonePrices(
                AccountInfo.getInstance().userId,
                20,
                cardType,
                1,
                1,
                1,
            )?.apply {
                // Preselects the first package by setting its check flag before the response is
                // published; on an empty or null list getOrNull gives null and nothing is checked.
                data?.getOrNull(0)?.check = true
            }
        }
    }

    /**
     * Sends the same request as getAutoRenewMeals except that the last argument is 0 instead of 1,
     * and the result goes to yunAppPriceData with its first item likewise preselected.
     */
    fun getYunPP(cardType: Int) {
        viewModelScope.launch {
            yunAppPriceData.value = mModel?.getYunPhonePrices(
                AccountInfo.getInstance().userId,
                20,
                cardType,
                1,
                1,
                0
            )?.apply {
                data?.getOrNull(0)?.check = true
            }
        }
    }

    fun getBatchDiffPrices(cardType: Int) {
        viewModelScope.launch {
            // A cached response is republished without a model call, so repeated calls for the
            // same card type, say 32, reach the model only once.
            if (cacheBatchDiffPricesMap.containsKey(cardType)) {
                batchDiffPrices.value = cacheBatchDiffPricesMap[cardType]
                return@launch
            }
            batchDiffPrices.value = mModel?.getYunPhonePrices(
                AccountInfo.getInstance().userId,
                20,
                cardType,
                1,
                2,
                0
            )?.apply {
                cacheBatchDiffPricesMap[cardType] = this
            }
        }
    }

    /**
     * 获取购买信息
     */
    fun getPhoneBuy(priceId: Int, num: Int, couponFlag: Int) {
        viewModelScope.launch {
            // couponFlag is not sent to the model; it is copied onto the returned bean so
            // observers of getPhoneBuyLiveData receive it together with the purchase info.
            getPhoneBuyLiveData.setPendingValue(mModel?.getPhoneBuy(
                AccountInfo.getInstance().userId, AccountInfo.getInstance().token, priceId, num
            )?.apply {
                data?.couponFlag = couponFlag
            })
        }
    }

    /**
     * 读取缓存的已拥有设备并按卡类型分组
     */
    fun queryOwnedDeviceWithType(queryCallBack: () -> Unit) {
        // Once the map has been built, the callback runs at once on the caller's thread without
        // reading the cache.
        if (isInitCacheTypeMap) {
            queryCallBack()
            return
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val phoneCache: String? = CacheUtils.getString(
                    CacheKeys.phoneListKey(), -1L)
                // When the cache is empty, fails to parse or parses to null, the callback is never
                // invoked and the flag stays false, so a later call tries again.
                if (!TextUtils.isEmpty(phoneCache)) {
                    try {
                        val rspList: PhoneRsp? = GsonUtils.fromJson(
                            phoneCache, PhoneRsp::class.java
                        )
                        if (rspList != null) {
                            // The map and the flag change only on the main thread; the flag is
                            // checked again here because two calls made before the first one
                            // finished can both reach this point, and only the first may add
                            // records, or else each record would be grouped twice.
                            launch(Dispatchers.Main) {
                                if (isInitCacheTypeMap) {
                                    queryCallBack()
                                    return@launch
                                }
                                rspList.records?.forEach {
                                    // For example, records with card types 2, 2 and 32 give key 2
                                    // with two records and key 32 with one.
                                    cacheTypeMap.getOrPut(it.cardType) { mutableListOf() }?.add(it)
                                    cacheTypeMap[it.cardType] = cacheTypeMap[it.cardType]
                                }
                                isInitCacheTypeMap = true
                                queryCallBack()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Looks up the bean's name in batchDiffPricesData, which the screen fills through
     * setBatchDiffPricesData; returns null for a null bean, a null or empty name, or a name with
     * no entry.
     */
    fun getBatchDiffList(bean: YunPhonePriceBean?): List<YunPhonePriceBean>? {
        if (bean == null) return null
        val name = bean?.name
        if (name.isNullOrEmpty()) return null

        if (batchDiffPricesData.containsKey(name)) {
            return batchDiffPricesData[name]
        }
        return null
    }
}
