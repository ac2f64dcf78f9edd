/*
 * Runs the home screen. When the view is set up, it puts a random rubbish size and memory
 * percentage into the shared FFAC instance and shows the battery percentage from a
 * BatteryViewModel. It also wires six views to open feature screens for a result. Every launch
 * passes through preCheck, every one except the protection screen also goes through runAction, and
 * deep clean goes through checkPermissions first. Results with request code 999 make updateUI
 * refresh the score, rubbish and memory text, and codes 888 and 999 both call loadGGN.
 */
package com.lf.clear.guardc.ui.home

import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.lf.clear.guardc.R
import com.lf.clear.guardc.bean.FFBatteryChangeEvent
import com.lf.clear.guardc.config.FFAC
import com.lf.clear.guardc.ext.checkPermissions
import com.lf.clear.guardc.ext.preCheck
import com.lf.clear.guardc.ext.requiredPermissions
import com.lf.clear.guardc.ext.runAction
import com.lf.clear.guardc.ui.base.FFBaseFragment
import com.lf.clear.guardc.ui.mine.ProtectActivityFF
import com.lf.clear.guardc.util.MmkvUtil
import com.lf.clear.guardc.util.RxUtils
import com.lf.clear.guardc.util.StatusBarUtil
import com.lf.clear.guardc.util.ToastUtils
import com.lf.clear.guardc.view.CircularProgressView
import com.lf.clear.guardc.vm.BatteryViewModel
import org.jetbrains.anko.support.v4.startActivityForResult
import java.util.Locale
import kotlin.random.Random

class HomeFragmentFF : FFBaseFragment() {
    /**
     * Holds -1 until the first battery event arrives.
     */
    var percent = -1
    override fun setLayoutResId(): Int {
        return com.lf.clean.guardc.R.layout.yh_fragment_home
    }

    override fun initData() {

    }

    override fun initView() {
        StatusBarUtil.setPaddingSmart(requireActivity(), requireView().findViewById<RelativeLayout>(R.id.rl_home_all))

        // Round the random size to two decimals before storing it
        FFAC.getInstance().setRubbishSize(String.format(Locale.US, "%.2f", Random.nextDouble(160.0) + 270.0).toDouble())

        // nextInt(25) returns 0..24, so the memory figure is 35..59.
        FFAC.getInstance().setMemoryPercent(35 + Random.nextInt(25))

        // Resets the stored speed-up time on every view setup. The next speed-up tap then skips
        // the 10-minute wait but does not redraw the memory figure.
        MmkvUtil.set("speed_time",0L)

        // The ViewModel is scoped to this fragment, and the observer follows the fragment's
        // lifecycle.
        ViewModelProviders.of(this).get(BatteryViewModel::class.java).getBatteryLiveData().observe(this,object :
            Observer<FFBatteryChangeEvent> {
            override fun onChanged(t: FFBatteryChangeEvent?) {
                // The !! throws if either the event or its percent is null.
                percent = t?.percent!!
                requireView().findViewById<TextView>(R.id.tv_percent).text = percent.toString() + "%"
            }
        })


        // The handlers below share one pattern: after preCheck, and usually runAction, their
        // blocks call startActivityForResult. That way the result returns to this fragment's
        // onActivityResult.
        RxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_lijql), object : RxUtils.OnEvent {
            override fun onEventClick() {
                requireActivity().preCheck {
                    requireActivity().runAction {
                        startActivityForResult<ClearOptActivityFF>(999)
                    }
                }
            }
        })
        RxUtils.doubleClick(requireView().findViewById<ImageView>(R.id.iv_main_warn), object : RxUtils.OnEvent {
            override fun onEventClick() {
                requireActivity().preCheck {
                    startActivityForResult<ProtectActivityFF>(888)
                }
            }
        })
        RxUtils.doubleClick(requireView().findViewById<RelativeLayout>(R.id.rl_rubbish), object : RxUtils.OnEvent {
            override fun onEventClick() {
                requireActivity().preCheck {
                    requireActivity().runAction {
                        // Opens the rubbish screen only when the stored size is positive;
                        // otherwise it shows a toast.
                        if(FFAC.getInstance().getRubbishSize() <= 0){
                            ToastUtils.showLong("暂无垃圾可清理")
                        }else{
                            startActivityForResult<ClearRubbishActivityFF>(999)
                        }
                    }
                }
            }
        })
        RxUtils.doubleClick(requireView().findViewById<RelativeLayout>(R.id.rl_speedup), object : RxUtils.OnEvent {
            override fun onEventClick() {
                requireActivity().preCheck {
                    requireActivity().runAction {
                        // 600000 ms is 10 minutes. A tap within that time of the stored speed_time
                        // shows a toast instead of launching.
                        if (System.currentTimeMillis() - MmkvUtil.getLong("speed_time") <= 600000) {
                            ToastUtils.showLong("您的手机状态已经很好了待会再来加速吧")
                        } else {
                            // A stored time of 0 means there was no earlier speed-up, so the
                            // figure drawn in initView is kept. A positive time that is over 10
                            // minutes old gets a fresh 35..59 value.
                            if(MmkvUtil.getLong("speed_time") > 0) {
                                FFAC.getInstance().setMemoryPercent(35 + Random.nextInt(25))
                            }
                            startActivityForResult<PhoneSpeedActivityFF>(999)
                        }
                    }
                }
            }
        })
        RxUtils.doubleClick(requireView().findViewById<RelativeLayout>(R.id.rl_dcxf), object : RxUtils.OnEvent {
            override fun onEventClick() {
                requireActivity().preCheck {
                    requireActivity().runAction {
                        startActivityForResult<BatteryOptActivityFF>(999)
                    }
                }
            }
        })
        RxUtils.doubleClick(requireView().findViewById<RelativeLayout>(R.id.rl_sdql), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // requiredPermissions() is spread as varargs, and this is the only entry gated on
                // permissions before preCheck.
                requireActivity().checkPermissions(*requiredPermissions()) {
                    requireActivity().preCheck {
                        requireActivity().runAction {
                            startActivityForResult<DeepClearActivityFF>(999)
                        }
                    }
                }
            }
        })
        loadGGN()
        updateUI()
    }

    private fun updateUI() {
        // Reuses the stored score for 10 minutes after clear_opt_time. Otherwise it draws 65..79
        // (65 + nextInt(15)) and stores it under clear_opt_score without touching clear_opt_time.
        if(System.currentTimeMillis() - MmkvUtil.getLong("clear_opt_time") <= 600000){
            requireView().findViewById<TextView>(R.id.tv_safe_score).text = MmkvUtil.getInt("clear_opt_score").toString()
            requireView().findViewById<CircularProgressView>(R.id.progressbar).setProgress(MmkvUtil.getInt("clear_opt_score"))
        }else{
            val score = Random.nextInt(15) + 65
            MmkvUtil.set("clear_opt_score", score)
            requireView().findViewById<TextView>(R.id.tv_safe_score).text = score.toString()
            requireView().findViewById<CircularProgressView>(R.id.progressbar).setProgress(score)
        }

        // Appends "MB" to the Double, so 301.46 shows as "301.46MB".
        requireView().findViewById<TextView>(R.id.tv_rubbish_size).text = FFAC.getInstance().getRubbishSize().toString() + "MB"
        requireView().findViewById<TextView>(R.id.tv_speedup).text = FFAC.getInstance().getMemoryPercent().toString() + "%已占用"
    }

    private fun loadGGN() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The protection screen's 888 and the other screens' 999 both reach loadGGN, but only 999
        // refreshes the displayed figures. The resultCode is ignored.
        if(requestCode == 888 || requestCode == 999) {
            loadGGN()
        }
        if(requestCode == 999){
            updateUI()
        }
    }
}
