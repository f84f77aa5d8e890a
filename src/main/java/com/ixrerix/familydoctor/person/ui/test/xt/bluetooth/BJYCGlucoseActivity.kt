/*
 * Drives one blood-glucose measurement screen, from picking a meter to uploading its reading. A
 * tap on connect checks location, permissions and the Bluetooth adapter, then either tears down
 * the BLE service or opens a scanner. The chosen device reaches the service through bindService,
 * onServiceConnected, bluetoothConnect and registerAndConnect. The service's GATT broadcasts
 * arrive in mGattUpdateReceiver: service discovery subscribes to the measurement characteristic,
 * and each data broadcast rebuilds record from the service's latest glucoseRecord. Commit hands
 * record to the presenter, whose onSuccess, onFaild and onFinsh callbacks either finish the screen
 * or leave isUploadData set; the isBindService and isGattUpdateReceiverRegister flags guard
 * unbinding and unregistering.
 */
package com.ixrerix.familydoctor.person.ui.test.xt.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.orhanobut.logger.Logger
import com.ixrerix.alert.UIAlertDialog
import com.ixrerix.common.Config
import com.ixrerix.common.datastore.sharepreference.PerferencesUtil
import com.ixrerix.familydoctor.doc.permission.PermissionManage
import com.ixrerix.familydoctor.doc.permission.SimplePermissionListener
import com.ixrerix.familydoctor.person.App
import com.ixrerix.familydoctor.person.R
import com.ixrerix.familydoctor.person.bean.TestRefreshModule
import com.ixrerix.familydoctor.person.bluetooth.CustomGlucoseRecord
import com.ixrerix.familydoctor.person.bluetooth.gls.GlucoseManager
import com.ixrerix.familydoctor.person.bluetooth.gls.service.BluetoothLeService
import com.ixrerix.familydoctor.person.bluetooth.scanner.ScannerFragment
import com.ixrerix.familydoctor.person.listener.OnSaveListener
import com.ixrerix.familydoctor.person.ui.base.BaseActivity
import com.ixrerix.familydoctor.person.ui.test.xy.FilterSettingFragment
import com.ixrerix.familydoctor.person.utils.ToastUtils
import com.ixrerix.familydoctor.person.utils.Utils

import java.util.Calendar
import java.util.UUID

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_bjyc_glucose_real_time.*

import org.greenrobot.eventbus.EventBus

/**
 * Hosts a single glucose-meter reading: connects over BLE through BluetoothLeService, shows the
 * latest measurement, then uploads it through the presenter.
 */
class BJYCGlucoseActivity : BaseActivity(), ScannerFragment.OnDeviceSelectedListener, BJYCGlucoseContract.BaseView {

    companion object {

        private const val RESIDENT_ID = "RESIDENT_ID"

        /**
         * Opens the screen for one resident; the ID travels as the RESIDENT_ID extra and initData
         * reads it. CLEAR_TOP with SINGLE_TOP brings an existing instance forward instead of
         * stacking a second one.
         */
        fun start(context: Context, residentId: String) {
            val intent = Intent(context, BJYCGlucoseActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(RESIDENT_ID, residentId)
            context.startActivity(intent)
        }
    }

    /**
     * Filled in by the Dagger injection in onCreate, so nothing may reach it before that line
     * runs.
     */
    @Inject
    lateinit var mPresenter: BJYCGlucosePresenter

    private var bluetoothName: String? = null
    /**
     * Set as soon as bindService is asked for, before the connection callback, and cleared
     * wherever this screen unbinds; it keeps unbindService from being called on a connection that
     * is not bound.
     */
    internal var isBindService = false
    private var mBluetoothDevice: BluetoothDevice? = null
    internal var mBluetoothLeService: BluetoothLeService? = null
    private var mNotifyCharacteristic: BluetoothGattCharacteristic? = null
    private var isGattUpdateReceiverRegister = false
    /**
     * Time of the last menu opening, used to ignore repeat taps within 1000 ms.
     */
    private var clickTime: Long = 0
    private var residentId: String? = null
    /**
     * Preferences key under which the MAC filter from the filter-settings fragment is stored.
     */
    private val BJYCGlucoseMAC = "BJYCGlucoseMAC"
    /**
     * Empty when no filter is stored; passed both to the scanner and to the filter-settings
     * fragment.
     */
    private var macAddress: String? = null
    /**
     * Last reading built by setGlucoseData; null until the first data broadcast, and commit needs
     * it.
     */
    private var record: CustomGlucoseRecord? = null
    /**
     * True while a reading is on screen that has not been uploaded successfully; onBackPressed
     * asks for confirmation while it is set.
     */
    private var isUploadData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DaggerBJYCGlucoseComponent.builder().appComponent(App.get().appComponent).bJYCGlucoseModule(BJYCGlucoseModule(this)).build().inject(this)


        // finish() here does not stop onCreate, so setListener and initData still run on a device
        // without BLE.
        ensureBLESupported()

        setListener()
        initData()
    }

    fun setListener() {
        // The theme has no action bar: the toolbar serves as one, so the filter-settings menu shows.
        setSupportActionBar(toolbar_actionbar)
        toolbar_actionbar.setNavigationOnClickListener { onBackPressed() }


        action_connect.setOnClickListener {
            // With location off, the method stops at the toast and no permission request is made.
            if (Utils.isLocationEnabled(this@BJYCGlucoseActivity)) {
                // The connect logic sits inside successful, so it runs only once PermissionManage
                // reports the listed permissions.
                PermissionManage.getPermission(this@BJYCGlucoseActivity, object : SimplePermissionListener(){
                    override fun successful(permissions: List<String?>) {
                        if (isBLEEnabled()) {
                            // Only connected and disconnected act. While connecting, or before the
                            // service is bound (null), the tap does nothing.
                            when (mBluetoothLeService?.connectionState) {
                                BluetoothProfile.STATE_CONNECTED -> {
                                    // Order matters: disconnect first, then unbind, then
                                    // stopService; a service that is both started and bound is
                                    // destroyed only once it is stopped and has no bindings left.
                                    mBluetoothLeService?.disconnect()
                                    if (isBindService) {
                                        unbindService(mServiceConnection)
                                        isBindService = false
                                    }
                                    stopService(Intent(this@BJYCGlucoseActivity, BluetoothLeService::class.java))
                                }

                                BluetoothProfile.STATE_DISCONNECTED -> {
                                    showDeviceScanningDialog()
                                }
                            }
                        } else {
                            showBLEDialog()
                        }
                    }
                }, null, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }else{
                ToastUtils.normal("请开启手机的定位服务")
            }
        }

        action_commit.setOnClickListener {
            onCommitClicked()
        }
    }

    fun initData() {
        residentId = intent.getStringExtra(RESIDENT_ID)
        macAddress = PerferencesUtil.getinstance(this@BJYCGlucoseActivity).getString(BJYCGlucoseMAC, "") as String
        // With a null device, onServiceConnected only reflects the service's current state, and
        // its disconnected branch starts no connection because mBluetoothDevice is null.
        bindService(null)
        mBluetoothLeService?.cancelTimer()

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val now = System.currentTimeMillis()
        // Example: menu opened at t=5000 ms and tapped again at 5800 gives 800, not over 1000, so
        // it falls to super. clickTime changes only when the fragment actually opens.
        if (now - clickTime > 1000) {
            when (item?.itemId) {
                R.id.action_filter_settings -> {
                    val fragment = FilterSettingFragment.getInstance(macAddress)
                    fragment.setOnSaveListener(object : OnSaveListener {
                        // Saving an empty string clears the filter; the value is persisted and
                        // used by the next scan.
                        override fun onSave(data: String) {
                            PerferencesUtil.getinstance(this@BJYCGlucoseActivity).saveString(BJYCGlucoseMAC, data)
                            macAddress = data

                            if (TextUtils.isEmpty(macAddress)) {
                                ToastUtils.normal("清除成功")
                            } else {
                                ToastUtils.normal("设置成功：$data")
                            }


                        }
                    })
                    fragment.show(supportFragmentManager, TAG)
                    clickTime = now
                    return true
                }
            }
            return super.onOptionsItemSelected(item)
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Keeps the device so onServiceConnected can connect to it once binding completes.
     * startService as well as binding keeps the service alive after this screen unbinds; the
     * three-argument call below is the platform's bindService, not this method.
     */
    private fun bindService(device: BluetoothDevice?) {
        val bindIntent = Intent(this, BluetoothLeService::class.java)
        mBluetoothDevice = device
        startService(bindIntent)
        bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE)
        isBindService = true
    }

    internal val mServiceConnection: ServiceConnection = object : ServiceConnection {

        // The cast to LocalBinder assumes the service runs in this process.
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            mBluetoothLeService = (service as BluetoothLeService.LocalBinder).service
            // finish() does not return, so the state handling below still runs.
            if (mBluetoothLeService?.initialize() != true) {
                finish()
            }
            when (mBluetoothLeService?.connectionState) {
                BluetoothProfile.STATE_CONNECTING -> {
                    // Still connecting from an earlier screen: the coming broadcasts need the
                    // receiver too.
                    if (!isGattUpdateReceiverRegister) {
                        registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
                        isGattUpdateReceiverRegister = true
                    }
                    tvConnectionState.setText(R.string.action_connecting)
                    action_connect.setText(R.string.action_connecting)
                }
                BluetoothProfile.STATE_CONNECTED -> {
                    // A service that is still connected from an earlier screen sends broadcasts
                    // that need the receiver, so it is registered here if registerAndConnect
                    // never ran.
                    if (!isGattUpdateReceiverRegister) {
                        registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
                        isGattUpdateReceiverRegister = true
                    }
                    tvConnectionState.text = getString(R.string.bluetooth_connected)
                    action_connect.setText(R.string.action_disconnect)


                    mBluetoothLeService?.cancelTimer()

                }
                // This is where a device handed to bindService from onDeviceSelected gets its
                // connection request.
                BluetoothProfile.STATE_DISCONNECTED -> {
                    findViewById<TextView>(R.id.tvConnectionState).setText("蓝牙未连接")
                    action_connect.setText(R.string.action_connect)

                    mBluetoothDevice?.let {
                        bluetoothConnect(mBluetoothDevice, mBluetoothDevice!!.name)
                    }
                }
            }
        }

        // The platform calls this only when the service is lost unexpectedly, not on an ordinary
        // unbindService.
        override fun onServiceDisconnected(componentName: ComponentName) {
            mBluetoothLeService = null
        }
    }

    /**
     * Runs on each ACTION_DATA_AVAILABLE broadcast and replaces record with the service's latest
     * reading. The timestamp is the larger of Config.serviceTime and the current clock: with
     * serviceTime 10000 and now 9000 it stores 10000; with serviceTime 0 it stores now.
     */
    private fun setGlucoseData(){
        val glucoseRecord = mBluetoothLeService?.glucoseRecord

        Logger.d(glucoseRecord.toString())

        if (glucoseRecord != null) {
            record = CustomGlucoseRecord(glucoseRecord.sequenceNumber,
                    if (Config.serviceTime >= System.currentTimeMillis()) Config.serviceTime else System.currentTimeMillis(),
                    glucoseRecord.timeOffset,
                    glucoseRecord.glucoseConcentration,
                    glucoseRecord.unit,
                    glucoseRecord.type,
                    glucoseRecord.sampleLocation,
                    glucoseRecord.status)


            val llInfo = findViewById<LinearLayout>(R.id.llInfo)
            llInfo.visibility = View.VISIBLE

            time.text = "测量时间："+getString(R.string.gls_timestamp, record?.time)
            glucoseConcentration.text = getString(R.string.gls_value, record?.glucoseConcentration) + " " + getString(R.string.gls_unit_mmolpl)

            // Marks the new reading as pending, so leaving the screen now asks for confirmation.
            isUploadData = true
        }
    }

    /**
     * Both branches format the value the same way; only the unit string differs by record.unit.
     */
    private fun onCommitClicked() {
        if (record != null) {
            val bloodSugarValue: String
            // unit 0 is mg/dL, otherwise mmol/L

            val unit: String
            if (record!!.unit == 0) {
                bloodSugarValue = getString(R.string.gls_value, record?.glucoseConcentration)
                unit = getString(R.string.gls_unit_mgpdl)
            } else {
                bloodSugarValue = getString(R.string.gls_value, record?.glucoseConcentration)
                unit = "mmol/L"
            }
            // The loading view shown here is closed by onFaild or onFinsh; onSuccess finishes the
            // screen instead.
            startLoading("正在上传...",true)
            mPresenter.getServiceTime(residentId, bloodSugarValue, unit,true)
        } else {
            ToastUtils.normal("暂无数据")
        }
    }

    /**
     * Not yet bound: the device rides along with bindService and is connected in
     * onServiceConnected. Already bound: it is connected at once. The name argument is not used;
     * device.name is passed on instead.
     */
    override fun onDeviceSelected(device: BluetoothDevice?, name: String?) {
        if (device != null) {
            if (!isBindService) {
                bindService(device)
            } else {
                bluetoothConnect(device, device.name)
            }
        } else {
            ToastUtils.normal(getString(R.string.bluetooth_device_error))
        }

    }
    internal fun showDeviceScanningDialog() {
        val filter = arrayListOf<UUID>(GlucoseManager.GLS_SERVICE_UUID)
        // The scanner sees only devices advertising the glucose service UUID, narrowed further by
        // the stored MAC when one is set.
        ScannerFragment.getInstance(filter,macAddress).show(supportFragmentManager, "scan_fragment")
    }


    /**
     * A null device only raises the error toast; otherwise it shows the target address, then
     * registers the receiver and sends the connect request.
     */
    private fun bluetoothConnect(device: BluetoothDevice?, bluetoothName: String?) {
        if (device != null) {
            this.bluetoothName = bluetoothName
            findViewById<TextView>(R.id.tvConnectionState).text = "正在连接:  " + device.address
            action_connect.setText(R.string.action_connecting)

            registerAndConnect(device)
        } else {
            ToastUtils.normal(getString(R.string.bluetooth_device_error))
        }
    }

    /**
     * Registered by registerAndConnect or onServiceConnected and unregistered in onDestroy; it is
     * the only route by which service events reach the screen.
     */
    private val mGattUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // The actions are those that makeGattUpdateIntentFilter lets through.
            Logger.i("ACTION", "action=" + action!!)
            if (BluetoothLeService.ACTION_GATT_CONNECTED == action) {
                tvConnectionState.text = getString(R.string.bluetooth_connected)
                action_connect.setText(R.string.action_disconnect)

            } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED == action) {
                findViewById<TextView>(R.id.tvConnectionState).setText("蓝牙连接已断开")
                action_connect.setText(R.string.action_connect)
                // Unbinding here leaves the service started, so the next device choice goes
                // through bindService again, because isBindService is false.
                if (isBindService) {
                    unbindService(mServiceConnection)
                    isBindService = false
                }
            } else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED == action) {
                // Service discovery is the point at which the measurement characteristic becomes
                // reachable for subscription.
                displayGattServices(mBluetoothLeService?.supportedGattServices)
                Logger.e("console", "ACTION_GATT_SERVICES_DISCOVERED")
            } else if (BluetoothLeService.ACTION_DATA_AVAILABLE == action) {
                setGlucoseData()
            }
        }
    }

    /**
     * Walks every characteristic of every discovered service. The test is a substring check on the
     * UUID text, so any UUID containing those four characters matches; each match gets
     * notifications enabled and one read.
     */
    private fun displayGattServices(gattServices: List<BluetoothGattService>?) {
        if (gattServices == null) return

        gattServices.forEach { gattService ->
            val uuid = gattService.uuid.toString()

            Logger.e("console", "1 gatt Characteristic" + uuid)

            gattService.characteristics.forEach { gattCharacteristic ->
                val strUUID = gattCharacteristic.uuid.toString()

                Logger.e("console", "2 gatt Characteristic: " + strUUID)

                // glucose measurement characteristic
                if (strUUID.contains("2a18")) {
                    mBluetoothLeService?.setCharacteristicNotification(gattCharacteristic, true);
                    mBluetoothLeService?.readCharacteristic(gattCharacteristic);

                }
            }
        }
    }

    /**
     * The receiver is registered once per screen whatever the number of connect attempts; the
     * connect result is only logged.
     */
    protected fun registerAndConnect(device: BluetoothDevice) {
        if (!isGattUpdateReceiverRegister) {
            registerReceiver(mGattUpdateReceiver, makeGattUpdateIntentFilter())
            isGattUpdateReceiverRegister = true
        }

        mBluetoothLeService?.let {
            val result = it.connect(device)
            Logger.d("console", "Connect request result=" + result)

            // A characteristic still held here has its notification switched off and the field
            // cleared after the connect request.
            if (mNotifyCharacteristic != null) {
                it.setCharacteristicNotification(mNotifyCharacteristic!!, false)
                mNotifyCharacteristic = null
            }
        }
    }


    /**
     * These four actions are the only broadcasts mGattUpdateReceiver will get.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED)
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED)
        intentFilter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED)
        intentFilter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE)
        return intentFilter
    }

    /**
     * Checks only the BLE feature flag, not whether the adapter is turned on.
     */
    private fun ensureBLESupported() {
        if (!(packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))) {
            Toast.makeText(this, R.string.no_ble, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Returns false when the device has no adapter as well as when it is turned off.
     */
    fun isBLEEnabled(): Boolean {
        val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE)
        val adapter = (bluetoothManager as BluetoothManager).adapter
        return adapter != null && adapter.isEnabled
    }

    /**
     * The positive button switches the adapter on directly, which relies on the BLUETOOTH_ADMIN
     * permission requested on connect. enable() returns before the adapter is on, so the user must
     * tap connect again.
     */
    fun showBLEDialog() {
        if (!isBLEEnabled()) {
            UIAlertDialog.DividerIOSBuilder(this)
                    .setTitle("提示")
                    .setMessage("手机蓝牙未开启！请先打开手机蓝牙再点击连接血糖仪")
                    .setPositiveButton("好的",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {

                                    val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE)
                                    val bluetoothAdapter: BluetoothAdapter = (bluetoothManager as BluetoothManager).adapter
                                    if (!bluetoothAdapter.isEnabled) {
                                        bluetoothAdapter.enable()
                                    }
                                }
                            }).create().show()
        }
    }


    /**
     * Unregisters and unbinds only when the flags show it is needed. The service reference is
     * still held after unbinding, and a service that is still connected gets its timer started.
     */
    override fun onDestroy() {
        if (isGattUpdateReceiverRegister) {
            unregisterReceiver(mGattUpdateReceiver)
        }
        if (isBindService) {
            unbindService(mServiceConnection)
        }
        // restart the service timer while still connected
        if (mBluetoothLeService?.connectionState == BluetoothProfile.STATE_CONNECTED) {
            mBluetoothLeService?.timerStart()
        }
        super.onDestroy()
    }

    override fun onDialogCanceled() {

    }
    override fun getLayoutResID(): Int {
        return R.layout.activity_bjyc_glucose_real_time
    }
    /**
     * Confirmation appears only when a reading is pending and record exists; otherwise back
     * behaves normally.
     */
    override fun onBackPressed() {
        if (isUploadData){
            if (record != null){
                AlertDialog.Builder(this)
                        .setTitle(R.string.hint_title)
                        .setMessage("确定放弃此次数据提交？")
                        .setPositiveButton(R.string.button_positive, { dialog, which ->
                            super.onBackPressed()

                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show()

            }else{
                super.onBackPressed()
            }
        }else{
            super.onBackPressed()
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The filter settings (action_filter_settings) open from this menu.
        menuInflater.inflate(R.menu.menu_filter_settings, menu)
        return true
    }

    /**
     * Clearing the flag before finish keeps back handling from asking again. The sticky post lets
     * a subscriber that registers later still receive the refresh; it carries the day of month
     * taken from the server time.
     */
    override fun onSuccess(msg: String, serviceTime: Long) {
        isUploadData = false
        ToastUtils.normal(msg)
        finish()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = serviceTime
        EventBus.getDefault().postSticky(TestRefreshModule(1004,
                residentId,
                msg,
                calendar.get(Calendar.DAY_OF_MONTH)))
    }

    /**
     * Keeps the reading pending so it can be committed again and back still asks for confirmation.
     */
    override fun onFaild(msg: String) {
        isUploadData = true
        endLoading()
        ToastUtils.error(msg)
    }

    /**
     * Closes the loading view and leaves the reading marked pending.
     */
    override fun onFinsh() {
        isUploadData = true
        endLoading()

    }

}
