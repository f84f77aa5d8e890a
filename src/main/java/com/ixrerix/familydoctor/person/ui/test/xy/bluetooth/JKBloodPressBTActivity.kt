/*
 * Runs a blood pressure measuring screen that talks to a BLE cuff through a manager object held in
 * AppConfig, shows its readings as text and on a ColorArcProgressBar, and uploads a finished
 * reading through the injected presenter. Each device callback posts its work with runOnUiThread
 * and stores the values in the fields, and the commit button checks those fields before calling
 * the presenter, whose answer comes back through onSuccess, onFaild or onFinsh. The manager and
 * its disconnect timer live in AppConfig and so outlive this activity. onDestroy detaches the
 * callbacks and starts the countdown, while initData and the connect button cancel it, so
 * reopening the screen soon keeps the link.
 */
package com.ixrerix.familydoctor.person.ui.test.xy.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.ixrerix.common.Config
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil
import com.ixrerix.common.util.TimeUtils
import com.ixrerix.familydoctor.person.App
import com.ixrerix.familydoctor.person.AppConfig
import com.ixrerix.familydoctor.person.R
import com.ixrerix.familydoctor.person.bean.TestRefreshModule
import com.ixrerix.familydoctor.person.bluetooth.bmp.JiacomBPMManagerCallbacks
import com.ixrerix.familydoctor.person.bluetooth.bmp.jiacom.JiacomBPMManager
import com.ixrerix.familydoctor.person.bluetooth.profile.BleProfileActivity
import com.ixrerix.familydoctor.person.listener.OnSaveListener
import com.ixrerix.familydoctor.person.ui.test.xy.FilterSettingFragment
import com.ixrerix.familydoctor.person.utils.ToastUtils
import com.ixrerix.familydoctor.person.utils.Utils
import com.ixrerix.familydoctor.person.view.ColorArcProgressBar
import com.ixrerix.progress.UIProgressDialog
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import no.nordicsemi.android.ble.BleManager
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the BLE profile screen, as the receiver of the manager's measurement callbacks and as
 * the presenter's view, all in one object.
 */
class JKBloodPressBTActivity : BleProfileActivity(), JiacomBPMManagerCallbacks, JKBloodPressBTContract.BaseView {

    @Inject
    lateinit var mPresenter: JKBloodPressBTPresenter

    private val TAG = "BloodPressBTActivity"

    private val JiacomBPM_MAC = "JiacomBPM_MAC"
    /**
     * Holds the MAC filter saved under JiacomBPM_MAC. getFilterMacAddress returns it, and it is
     * replaced when the filter dialog saves.
     */
    private var macAddress: String = ""

    private var residentId: String? = null
    private val MEASUREMENT_VALUE_STATE = 2
    val STOP_MEASUREMENT_VALUE_STATE = 3
    /**
     * Holds either MEASUREMENT_VALUE_STATE or STOP_MEASUREMENT_VALUE_STATE. Only the device
     * callbacks change it, so tapping start sends a command but the state and the button label
     * follow only when the device reports back.
     */
    var measurementState = STOP_MEASUREMENT_VALUE_STATE
    var mSystolic: Float = 0f//收缩压
    var mDiastolic: Float = 0f//舒张压
    var mPulse: Float = 0f//脉搏
    // 是否已上传
    var isSucceed = false

    /**
     * These act as the smallest maximum for the gauge. A reading above one of them becomes the
     * maximum itself, so the arc never overflows.
     */
    val MAX_SYSTOLIC = 185f//收缩压
    val MAX_DIASTOLIC = 135f//舒张压
    val MAX_PULSE = 220f//脉搏

    /**
     * Keeps the unit last reported by the device. 1 selects the kPa label and any other value
     * selects mmHg.
     */
    var unit=0

    override fun onDeviceReady(device: BluetoothDevice) {
    }
    override fun onServicesDiscovered(device: BluetoothDevice, optionalServicesFound: Boolean) {
    }

    /** Measurement time, set from the service time or the local time.  */
    private var calendar: Calendar? = null
    /**
     * Day of the month of the measurement, set in onCommitClicked and sent in the refresh event
     * after a successful upload.
     */
    var day: Int = 0

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Injection must come before setGUI, because the commit button's handler reaches
        // mPresenter.
        DaggerJKBloodPressBTComponent.builder().appComponent(App.get().appComponent)
                .jKBloodPressBTModule(JKBloodPressBTModule(this)).build().inject(this)
        setContentView(R.layout.jiacom_activity_feature_bpm)
        setGUI()
        initData()
    }

    private fun setGUI() {
        val commitButton = findViewById<Button>(R.id.action_commit)
        commitButton.setOnClickListener {
            if (!isSucceed) {
                onCommitClicked()
            } else {
                ToastUtils.normal("该数据已提交，无需重复上传。")
            }
        }
        val connectButton = findViewById<Button>(R.id.action_connect)
        connectButton.setOnClickListener {
            if (Utils.isLocationEnabled(this)) {
                // A reconnect while the shared manager is still linked must stop the pending
                // auto-disconnect, or the countdown started by an earlier onDestroy would drop the
                // new session.
                if (AppConfig.mJiacomBPMManager != null && AppConfig.mJiacomBPMManager!!.isConnected) {
                    AppConfig.mJiacomBPMManagerTimer?.cancel()
                }
                onConnectClicked(findViewById<Button>(R.id.action_connect))
            } else {
                ToastUtils.normal("请开启手机的定位服务")
            }
        }
        val startButton = findViewById<Button>(R.id.action_start)
        startButton.setOnClickListener {
            // One button toggles by the current state. Its label is changed later by
            // onMeasurementStart, onMeasurementStop, onMeasurementError and
            // onBatteryValueReceived.
            if (measurementState == STOP_MEASUREMENT_VALUE_STATE) {
                AppConfig.mJiacomBPMManager?.startMeasurement()
            } else if (measurementState == MEASUREMENT_VALUE_STATE) {
                AppConfig.mJiacomBPMManager?.stopMeasurement()
            }
        }
    }

    private fun initData() {
        // The resident id comes only from the extra written by start(). It is passed to the
        // presenter and placed in the success event.
        residentId = intent.getStringExtra(RESIDENT_ID)
        macAddress = PerferencesUtil.getinstance(this).getString(JiacomBPM_MAC, "")
        // Coming back to this screen while still connected cancels the disconnect countdown that
        // the last onDestroy started.
        if (AppConfig.mJiacomBPMManager != null && AppConfig.mJiacomBPMManager!!.isConnected) {
            AppConfig.mJiacomBPMManagerTimer?.cancel()
        }
    }

    // Disconnects the still connected device once the countdown has run out
    private fun timerStart() {
        // Runs only while the shared manager is connected. The timer object is created once and
        // stored in AppConfig, and cancel then start restarts its full AppConfig.bluetoothTime
        // countdown on every call. onTick does nothing, so the 20 second interval has no effect.
        if (AppConfig.mJiacomBPMManager != null) {
            if (AppConfig.mJiacomBPMManager!!.isConnected) {
                AppConfig.mJiacomBPMManagerTimer?.cancel()
                if (AppConfig.mJiacomBPMManagerTimer == null) {
                    AppConfig.mJiacomBPMManagerTimer = object : CountDownTimer(AppConfig.bluetoothTime, 20 * 1000) {
                        override fun onTick(millisUntilFinished: Long) {}
                        override fun onFinish() {
                            AppConfig.mJiacomBPMManager?.disconnect()
                        }
                    }
                }
                AppConfig.mJiacomBPMManagerTimer?.start()
            }
        }
    }

    override fun getAboutTextId(): Int {
        return R.string.bpm_about_text
    }

    override fun getDefaultDeviceName(): Int {
        return R.string.jiacom_bpm_default_name
    }

    override fun getFilterUUID(): ArrayList<UUID> {
        return arrayListOf(JiacomBPMManager.BP_SERVICE_UUID_FOR_JIACOM)
    }

    override fun getFilterMacAddress(): String? {
        return macAddress
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The filter settings (action_filter_settings) open from this menu.
        menuInflater.inflate(R.menu.menu_filter_settings, menu)
        return true
    }

    private var clickTime: Long = 0L
    /**
     * Taps within 1000 ms of the last opening of the filter dialog skip straight to super. For
     * example, opening at t=5000 and tapping again at t=5600 gives 600, which is not over 1000, so
     * no second dialog opens. clickTime is updated only when the dialog opens.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - clickTime) > 1000) {
            when (item?.getItemId()) {
                R.id.action_filter_settings -> {
                    val fragment = FilterSettingFragment.getInstance(macAddress)
                    fragment.setOnSaveListener(object : OnSaveListener {
                        override fun onSave(msg: String) {
                            // The saved value is stored and also put into macAddress, so
                            // getFilterMacAddress returns it from now on. An empty value shows the
                            // cleared message.
                            PerferencesUtil.getinstance(this@JKBloodPressBTActivity).saveString(JiacomBPM_MAC, msg)
                            macAddress = msg
                            if (TextUtils.isEmpty(macAddress)) {
                                ToastUtils.normal("清除成功")
                            } else {
                                ToastUtils.normal("设置成功：" + msg)
                            }
                        }
                    })
                    fragment.show(getSupportFragmentManager(), TAG)
                    clickTime = currentTime
                    return true
                }
            }
            return super.onOptionsItemSelected(item)
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Creates the manager lazily as a process-wide singleton in AppConfig and then points its GATT
     * callbacks at this instance, so the newest screen receives the events.
     */
    override fun initializeManager(): BleManager<JiacomBPMManagerCallbacks>? {
        if (AppConfig.mJiacomBPMManager == null) {
            AppConfig.mJiacomBPMManager = JiacomBPMManager.getBPMManager(com.ixrerix.common.util.Utils.getContext())
        }
        AppConfig.mJiacomBPMManager!!.setGattCallbacks(this)
        return AppConfig.mJiacomBPMManager
    }

    override fun setDefaultUI() {
        findViewById<TextView>(R.id.systolic).setText(R.string.not_available_value)
        findViewById<TextView>(R.id.diastolic).setText(R.string.not_available_value)
        findViewById<TextView>(R.id.pulse).setText(R.string.not_available_value)
    }

    override fun onMeasurementStart(device: BluetoothDevice) {
        runOnUiThread {
            val measurementButton = findViewById<Button>(R.id.action_start)
            measurementButton.setText("停止测量")
            measurementState = MEASUREMENT_VALUE_STATE
        }
    }

    override fun onMeasurementStop(device: BluetoothDevice) {
        runOnUiThread {
            val measurementButton = findViewById<Button>(R.id.action_start)
            measurementButton.setText("开始测量")
            measurementState = STOP_MEASUREMENT_VALUE_STATE
        }
    }

    override fun onBatteryValueReceived(device: BluetoothDevice, value: Int) {
        runOnUiThread {
            AlertDialog.Builder(this)
                    .setTitle(R.string.hint_title)
                    .setMessage(resources.getStringArray(R.array.gls_status_annunciation)[0])
                    .setPositiveButton(R.string.button_positive
                    ) { dialog, which -> findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setCurrentValues(0f) }
                    .show()
            val measurementButton = findViewById<Button>(R.id.action_start)
            measurementButton.setText("开始测量")
            measurementState = STOP_MEASUREMENT_VALUE_STATE
        }
    }

    override fun onBloodPressureMeasurementRead(device: BluetoothDevice, systolic: Float, diastolic: Float, meanArterialPressure: Float, unit: Int) {
        runOnUiThread {
            // A new reading is a new, not yet uploaded result. Pulse is not set here; it comes
            // separately through onPulseRateRead.
            isSucceed = false
            mSystolic = systolic
            mDiastolic = diastolic
            findViewById<TextView>(R.id.systolic).setText(mSystolic.toInt().toString())
            findViewById<TextView>(R.id.diastolic).setText(mDiastolic.toInt().toString())
            this@JKBloodPressBTActivity.unit=unit
            Logger.d("============devuser$mSystolic")
            // Right after a reading, the gauge shows systolic against a fixed maximum of 250.
            setColorArcProgressBar(250f,mSystolic,R.color.bmp_systolic,R.string.bpm_systolic,if (unit == 1) R.string.bpm_unit_kpa else R.string.bpm_unit_mmhg)
            // These listeners are set again on each reading, and they read the fields when tapped,
            // so they always show the latest values. For example, systolic 190 gives a maximum of
            // 190 and a full arc, while 120 gives a maximum of 185.
            findViewById<LinearLayout>(R.id.llSystolic).setOnClickListener{
                setColorArcProgressBar(if (mSystolic>MAX_SYSTOLIC)mSystolic else MAX_SYSTOLIC,mSystolic,R.color.bmp_systolic,R.string.bpm_systolic,if (unit == 1) R.string.bpm_unit_kpa else R.string.bpm_unit_mmhg)
            }
            findViewById<LinearLayout>(R.id.llDiastolic).setOnClickListener{
                setColorArcProgressBar(if (mDiastolic>MAX_DIASTOLIC)mDiastolic else MAX_DIASTOLIC,mDiastolic,R.color.bmp_diastolic,R.string.bpm_diastolic,if (unit == 1) R.string.bpm_unit_kpa else R.string.bpm_unit_mmhg)
            }
            findViewById<LinearLayout>(R.id.llPulse).setOnClickListener{
                setColorArcProgressBar(if (mPulse>MAX_PULSE)mPulse else MAX_PULSE,mPulse,R.color.bmp_pulse,R.string.bpm_pulse,R.string.bpm_unit_bpm)
            }
        }
    }

    /**
     * Points every setter at the same gauge view, so a call fully switches which quantity it
     * shows. backColor is a color resource, resolved here to a color value.
     */
    fun setColorArcProgressBar(maxValue:Float,value: Float,backColor:Int,title:Int,unit:Int){
        findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setMaxValues(maxValue)
        findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setTitle(getString(title))
        findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setUnit(getString(unit))
        findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setBackColor(ContextCompat.getColor(com.ixrerix.common.util.Utils.getContext(),backColor))
        findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setCurrentValues(value)
    }

    override fun onIntermediateCuffPressureRead(device: BluetoothDevice, cuffPressure: Float, unit: Int) {
        runOnUiThread {
            this@JKBloodPressBTActivity.unit=unit
            Logger.d("============devuser$cuffPressure")
            //实时血压
            if (cuffPressure == 0f){
                findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setTitle("")
                findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setUnit("")
            }else{
                if (cuffPressure>MAX_SYSTOLIC){
                    findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setMaxValues(cuffPressure)
                }
                findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setCurrentValues(cuffPressure,0)
            }
        }
    }

    override fun onPulseRateRead(device: BluetoothDevice?, pulseRate: Float) {
        runOnUiThread {
            // Only pulses from 0 to 500 inclusive are kept. Outside that range the text shows not
            // available, but mPulse keeps its earlier value, which can still be uploaded.
            if (pulseRate >= 0 && pulseRate <= 500) {
                mPulse = pulseRate
                findViewById<TextView>(R.id.pulse).text = mPulse.toInt().toString()
            } else {
                findViewById<TextView>(R.id.pulse).setText(R.string.not_available_value)
            }
        }
    }

    override fun onTimestampRead(device: BluetoothDevice?, timestamp: Calendar?) {
        runOnUiThread {
            if (timestamp != null) {
                // The device clock is ignored. The time used is the later of Config.serviceTime and
                // the local clock.
                if (Config.serviceTime >= System.currentTimeMillis())
                    timestamp.timeInMillis = Config.serviceTime
                else
                    timestamp.timeInMillis = System.currentTimeMillis()
                // onCommitClicked needs this calendar, so a reading cannot be uploaded until a
                // timestamp has arrived.
                calendar = timestamp
                isSucceed = false
            }
        }
    }

    override fun onMeasurementError(device: BluetoothDevice?, value: Int) {
        runOnUiThread {
            val measurementButton = findViewById<Button>(R.id.action_start)
            measurementButton.setText("开始测量")
            // Clears the state, the text and the stored values. Because mSystolic, mDiastolic and
            // mPulse are 0, both commit and the back confirmation treat the screen as empty.
            measurementState = STOP_MEASUREMENT_VALUE_STATE
            findViewById<TextView>(R.id.systolic).setText(R.string.not_available_value)
            findViewById<TextView>(R.id.diastolic).setText(R.string.not_available_value)
            findViewById<TextView>(R.id.pulse).setText(R.string.not_available_value)
            mSystolic=0F
            mDiastolic=0F
            mPulse=0F
            setColorArcProgressBar(250f,mSystolic,R.color.bmp_systolic,R.string.bpm_systolic,if (unit == 1) R.string.bpm_unit_kpa else R.string.bpm_unit_mmhg)
            var error: String
            try {
                // The device error code indexes the message array directly. Any code outside the
                // array, negative or too large, falls back to entry 2.
                error = resources.getStringArray(R.array.bpm_status_annunciation)[value]
            } catch (e: ArrayIndexOutOfBoundsException) {
                error = resources.getStringArray(R.array.bpm_status_annunciation)[2]
            }

            AlertDialog.Builder(this@JKBloodPressBTActivity).setTitle(R.string.hint_title).setMessage(error).setPositiveButton(R.string.button_positive
            ) { di, i -> findViewById<ColorArcProgressBar>(R.id.mColorArcProgressBar).setCurrentValues(0f) }.show()
        }
    }

    override fun getLoggerProfileTitle(): Int {
        return R.string.bpm_feature_title
    }

    /**
     * From API 21 on, it clears the translucent status flag, sets the status bar color and makes
     * the first content child fit system windows. On older versions it does nothing.
     */
    protected fun setStateColor() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(com.ixrerix.common.util.Utils.getContext(), R.color.colorBlue_44a0ed)
            val contentView = window.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
            val childView = contentView.getChildAt(0)
            childView?.setFitsSystemWindows(true)
        }
    }

    /**
     * 数据上传
     */
    fun onCommitClicked() {
        val time = calendar?.timeInMillis
        // All three values must be positive and a timestamp must exist. Otherwise only the no-data
        // toast is shown.
        if (time != null && mSystolic > 0 && mDiastolic > 0 && mPulse > 0 && time > 0L) {
            val date = TimeUtils.millis2Date(time)
            val timeCal = Calendar.getInstance()
            timeCal.setTime(date)
            // For example, a measurement time on the 15th gives day = 15.
            day = timeCal.get(Calendar.DAY_OF_MONTH)
            startLoading("正在上传...", true)
            // The values are cut to whole numbers, so 120.6 is sent as "120". The loading dialog
            // opened above is closed in onFaild or onFinsh, while onSuccess finishes the screen.
            mPresenter.getServiceTime(residentId, mSystolic.toInt().toString(), mDiastolic.toInt().toString(), mPulse.toInt().toString())
        } else {
            ToastUtils.normal("暂无数据")
        }
    }

    override fun onBackPressed() {
        // Asks for confirmation only when a complete reading exists that has not been uploaded.
        // The positive button calls the superclass, so the check is not run a second time.
        if (!isSucceed && mSystolic > 0 && mDiastolic > 0 && mPulse > 0) {
            AlertDialog.Builder(this).setTitle(R.string.hint_title).setMessage("确定放弃此次数据提交？").
                    setPositiveButton(R.string.button_positive,
                            DialogInterface.OnClickListener { di, i -> super@JKBloodPressBTActivity.onBackPressed() }).
                    setNegativeButton(R.string.cancel, null).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Detaching first stops the shared manager from calling back into a destroyed activity. A
        // still open connection is left to the countdown instead of being closed at once.
        AppConfig.mJiacomBPMManager?.setGattCallbacks(null)
        if (AppConfig.mJiacomBPMManager != null && AppConfig.mJiacomBPMManager!!.isConnected) {
            timerStart()
        }
        super.onDestroy()
    }

    override fun onFaild(msg: String) {
        endLoading()
        ToastUtils.error(msg)
    }

    override fun onFinsh() {
        endLoading()
    }

    override fun onSuccess(msg: String) {
        // Marks the reading as uploaded before finishing. The sticky event carries code 1003, the
        // resident id, the server message and the measurement day, so a screen that subscribes
        // later still receives it.
        isSucceed = true
        ToastUtils.normal("上传成功")
        finish()
        EventBus.getDefault().postSticky(TestRefreshModule(1003, residentId, msg, day))
    }

    internal var dialog: UIProgressDialog? = null
    internal var dialogBuilder: UIProgressDialog.YBSBuilder? = null

    /**
     * The builder is reused, but a new dialog is created on every call. A null message keeps the
     * builder's earlier text, and an empty one is replaced by the default loading text.
     */
    fun startLoading(message: String?, isCancel: Boolean) {
        if (dialogBuilder == null)
            dialogBuilder = UIProgressDialog.YBSBuilder(this)
        if (message != null)
            dialogBuilder!!.setMessage(if (TextUtils.isEmpty(message)) "正在加载中..." else message)
        dialogBuilder!!.setCancelable(isCancel)
        dialogBuilder!!.setCanceledOnTouchOutside(false)
        dialog = dialogBuilder!!.create()
        dialog!!.show()
    }

    fun endLoading() {
        // Dismisses only the most recently created dialog.
        dialog?.dismiss()
    }

    companion object {

        private val RESIDENT_ID = "RESIDENT_ID"

        fun start(context: Context,residentId:String) {
            val intent = Intent(context, JKBloodPressBTActivity::class.java)
            // With CLEAR_TOP and SINGLE_TOP, the activities above an existing instance are
            // cleared. The resident id is read only in initData, during onCreateView.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(RESIDENT_ID, residentId)
            context.startActivity(intent)
        }
    }
}
