/*
 * Lists nearby Wi-Fi networks for WifiSetActivity and keeps the chosen network and password in
 * Hawk. loadWifi refills one shared list and posts it again, so the adapter holding that list sees
 * the change. getSavedSsid and getSavedPwd read back what save wrote, and return null before the
 * first save.
 */
package com.syrafen.wmpad.ui

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.syrafen.wmpad.app.WIFI_PWD_KEY
import com.syrafen.wmpad.app.WIFI_SSID_KEY
import com.syrafen.wmpad.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class WifiVM @Inject constructor(
    @ApplicationContext private val application: Context
) : BaseViewModel() {

    /**
     * The networks the device sees. The adapter holds this list instance; it is refilled in place.
     */
    val wifiListLiveData = MutableLiveData<ArrayList<String>>(arrayListOf())

    /**
     * 读取扫描到的wifi, 已保存的wifi排在最前
     */
    fun loadWifi() {
        val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A LinkedHashSet keeps insertion order and drops repeats: with "A" saved and a scan of
        // "B", "A", "" the list becomes ["A", "B"].
        val ssids = LinkedHashSet<String>()
        getSavedSsid()?.let { ssids.add(it) }
        wifiManager.scanResults.forEach {
            // Empty SSIDs are skipped, so they never show in the spinner.
            if (it.SSID.isNotEmpty()) ssids.add(it.SSID)
        }
        wifiListLiveData.value?.let {
            it.clear()
            it.addAll(ssids)
            // Assigning the same instance still notifies observers, which is what triggers the
            // adapter refresh.
            wifiListLiveData.value = it
        }
    }

    fun getSavedSsid(): String? = Hawk.get<String>(WIFI_SSID_KEY)

    fun getSavedPwd(): String? = Hawk.get<String>(WIFI_PWD_KEY)

    /**
     * 保存wifi, P7流程会把它发给设备
     */
    fun save(ssid: String?, pwd: String) {
        // Stored under fixed keys; getSavedSsid and getSavedPwd read these same entries back.
        Hawk.put(WIFI_SSID_KEY, ssid)
        Hawk.put(WIFI_PWD_KEY, pwd)
    }
}
