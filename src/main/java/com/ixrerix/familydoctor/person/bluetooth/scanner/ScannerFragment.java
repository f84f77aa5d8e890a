/*
 * The host asks for the dialog through getInstance, which stores the service UUIDs and MAC address
 * as arguments; startScan reads them back. onAttach takes the host activity as the listener, so
 * the host must implement OnDeviceSelectedListener. Each new result is appended to mDevices and
 * mNames at the same index, and the adapter shows mNames, so the row tapped maps straight to its
 * device. Scanning stops when a row is picked and again when the view is destroyed; stopScan may
 * run twice without harm.
 */
package com.ixrerix.familydoctor.person.bluetooth.scanner;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.ixrerix.familydoctor.person.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Scans for devices that advertise one of the given services (and, when a MAC address is set,
 * only that device) and lists them; a tap hands the device to the host activity.
 */
public class ScannerFragment extends DialogFragment {
    /**
     * Argument keys, written in getInstance and read in startScan.
     */
    private static final String PARAM_UUIDS = "param_uuids";
    private static final String PARAM_MAC = "param_mac";

    public interface OnDeviceSelectedListener {
        void onDeviceSelected(BluetoothDevice device, String name);

        void onDialogCanceled();
    }

    private OnDeviceSelectedListener mListener;
    private BluetoothLeScanner mScanner;
    private String mMacAddress;
    /**
     * Kept in step with mNames: index i in both is the same device.
     */
    private final List<BluetoothDevice> mDevices = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    /**
     * A null or empty macAddress turns the MAC filter off, so every device advertising a listed
     * service is shown.
     */
    public static ScannerFragment getInstance(ArrayList<UUID> filter, String macAddress) {
        ScannerFragment fragment = new ScannerFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_UUIDS, filter);
        args.putString(PARAM_MAC, macAddress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement the listener.
        mListener = (OnDeviceSelectedListener) context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built before startScan, because scan results call notifyDataSetChanged on it.
        mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mNames);
        startScan();
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.scanner_title)
                .setAdapter(mAdapter, (dialog, which) -> {
                    // Stopped before the listener runs, so no more results arrive while the host
                    // connects.
                    stopScan();
                    dismiss();
                    // The host gets device.getName(), which can differ from the advertised name
                    // shown in the list.
                    mListener.onDeviceSelected(mDevices.get(which), mDevices.get(which).getName());
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> mListener.onDialogCanceled())
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back press or a touch outside the dialog reports a cancel, just like the negative
        // button.
        mListener.onDialogCanceled();
    }

    @Override
    public void onDestroyView() {
        // Covers every way the dialog closes, including ones that never call stopScan directly.
        stopScan();
        super.onDestroyView();
    }

    @SuppressWarnings("unchecked")
    private void startScan() {
        mMacAddress = getArguments().getString(PARAM_MAC);
        List<ScanFilter> filters = new ArrayList<>();
        // An empty UUID list adds no filters, and the scan then reports all devices.
        for (UUID uuid : (ArrayList<UUID>) getArguments().getSerializable(PARAM_UUIDS)) {
            filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
        }
        BluetoothManager manager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        // This is null while Bluetooth is off; then no scan starts and the list stays empty.
        mScanner = manager.getAdapter().getBluetoothLeScanner();
        if (mScanner != null) {
            mScanner.startScan(filters, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                    mScanCallback);
        }
    }

    private void stopScan() {
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            // Cleared so that a second stopScan does nothing.
            mScanner = null;
        }
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // The MAC filter is compared here, so that a mistyped address filters all out instead of failing.
            if (mDevices.contains(device)
                    || (!TextUtils.isEmpty(mMacAddress) && !mMacAddress.equalsIgnoreCase(device.getAddress()))) {
                return;
            }
            // The scan record may be missing or have no name; the row then shows only the address,
            // otherwise the name, two spaces and the address.
            String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
            mDevices.add(device);
            mNames.add(TextUtils.isEmpty(name) ? device.getAddress() : name + "  " + device.getAddress());
            // Refreshes the dialog's list with the row just appended.
            mAdapter.notifyDataSetChanged();
        }
    };
}
