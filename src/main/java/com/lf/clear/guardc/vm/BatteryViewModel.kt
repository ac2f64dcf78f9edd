package com.lf.clear.guardc.vm

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lf.clear.guardc.bean.FFBatteryChangeEvent

/**
 * Turns the system's battery broadcasts into battery percents while the model lives.
 */
class BatteryViewModel(application: Application) : AndroidViewModel(application) {
    private val batteryLiveData = MutableLiveData<FFBatteryChangeEvent>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
            batteryLiveData.value = FFBatteryChangeEvent(level * 100 / scale)
        }
    }

    init {
        application.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun getBatteryLiveData(): LiveData<FFBatteryChangeEvent> = batteryLiveData

    override fun onCleared() {
        getApplication<Application>().unregisterReceiver(receiver)
    }
}
