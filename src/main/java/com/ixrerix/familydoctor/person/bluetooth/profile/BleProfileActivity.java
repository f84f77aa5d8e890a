/*
 * The subclass supplies the manager and layout, and this class owns the connect flow. onCreate
 * builds the BleManager before anything reads it, then has the subclass inflate its view, and only
 * then looks up the toolbar and button, which exist only after onCreateView. A tap either asks to
 * turn on Bluetooth, disconnects, or opens ScannerFragment, whose pick comes back through
 * onDeviceSelected. From then on the manager's callbacks drive the button label, and each UI
 * change is posted through runOnUiThread.
 */
package com.ixrerix.familydoctor.person.bluetooth.profile;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.ixrerix.familydoctor.person.R;
import com.ixrerix.familydoctor.person.utils.ToastUtils;
import com.ixrerix.familydoctor.person.bluetooth.scanner.ScannerFragment;

import java.util.ArrayList;
import java.util.UUID;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.BleManagerCallbacks;

/**
 * A screen for one Bluetooth LE device kept by a BleManager: the connect button scans (filtered
 * by the subclass's services and MAC address) and connects to the device picked, or disconnects;
 * its label follows the connection. The subclass gives its layout in onCreateView, which has the
 * toolbar (toolbar_actionbar) and the connect button (action_connect).
 */
public abstract class BleProfileActivity extends AppCompatActivity implements BleManagerCallbacks,
        ScannerFragment.OnDeviceSelectedListener {

    /**
     * Created once in onCreate and used by every callback and click below.
     */
    private BleManager<? extends BleManagerCallbacks> mBleManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBleManager = initializeManager();
        onCreateView(savedInstanceState);
        // findViewById only finds the toolbar once onCreateView has set the layout, so this line
        // must stay after it.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
        setDefaultUI();
        // The first label follows the manager's state: connected gives the disconnect text,
        // otherwise the connect text.
        setConnectButton(mBleManager.isConnected() ? R.string.action_disconnect : R.string.action_connect);
    }

    protected abstract void onCreateView(Bundle savedInstanceState);

    protected abstract int getAboutTextId();

    protected abstract int getDefaultDeviceName();

    protected abstract int getLoggerProfileTitle();

    protected abstract ArrayList<UUID> getFilterUUID();

    protected abstract String getFilterMacAddress();

    protected abstract BleManager<? extends BleManagerCallbacks> initializeManager();

    /** Shows the screen without a reading. */
    protected abstract void setDefaultUI();

    /**
     * Three cases, checked in order. A missing or disabled adapter only opens the system enable
     * request, so the user has to tap again. A connected manager is disconnected. Otherwise the
     * scanner dialog opens.
     */
    public void onConnectClicked(View view) {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } else if (mBleManager.isConnected()) {
            // The label does not change here; it is reset later in onDeviceDisconnected.
            mBleManager.disconnect().enqueue();
        } else {
            ScannerFragment.getInstance(getFilterUUID(), getFilterMacAddress()).show(getSupportFragmentManager(), "scan_fragment");
        }
    }

    @Override
    public void onDeviceSelected(BluetoothDevice device, String name) {
        // Only queues the request; the label then follows through onDeviceConnecting and
        // onDeviceConnected.
        mBleManager.connect(device).enqueue();
    }

    /**
     * A cancelled scan leaves the manager and label as they were.
     */
    @Override
    public void onDialogCanceled() {
    }

    /**
     * Posted to the UI thread so that any callback can call this.
     */
    private void setConnectButton(int text) {
        runOnUiThread(() -> ((Button) findViewById(R.id.action_connect)).setText(text));
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        setConnectButton(R.string.action_connecting);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        setConnectButton(R.string.action_disconnect);
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        setConnectButton(R.string.action_connect);
        // Clears the last reading whenever the connection drops.
        runOnUiThread(this::setDefaultUI);
    }

    @Override
    public void onLinkLossOccurred(BluetoothDevice device) {
        // A lost link is handled exactly like a normal disconnect.
        onDeviceDisconnected(device);
    }

    @Override
    public void onBondingRequired(BluetoothDevice device) {
    }

    @Override
    public void onBonded(BluetoothDevice device) {
    }

    @Override
    public void onBondingFailed(BluetoothDevice device) {
    }

    @Override
    public void onError(BluetoothDevice device, String message, int errorCode) {
        // The message is only shown; the connection is left as it is.
        runOnUiThread(() -> ToastUtils.normal(message));
    }

    @Override
    public void onDeviceNotSupported(BluetoothDevice device) {
        runOnUiThread(() -> ToastUtils.normal(getString(R.string.bluetooth_device_error)));
        // An unsupported device is dropped right after the toast.
        mBleManager.disconnect().enqueue();
    }
}
