/*
 * Collects phones found by a Bluetooth device inquiry. Each new phone is cached once and counted
 * in MainFrame.m_bluetoothDevs, and the end of the inquiry wakes a thread waiting on this
 * listener.
 */
package com.ea.game;

import java.util.Vector;

import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;

class InquiryListener implements DiscoveryListener {

    public Vector cached_devices;

    public InquiryListener() {
        cached_devices = new Vector();
    }

    public void deviceDiscovered(RemoteDevice rd, DeviceClass dc) {

        // 512 is the major device class of phones
        if (dc.getMajorDeviceClass() == 512) {
            // contains uses equals, so a device reported twice is neither cached nor counted
            // again.
            if (!cached_devices.contains(rd)) {
                MainFrame.m_bluetoothDevs++;
                cached_devices.addElement(rd);
            }

        }

    }

    /**
     * notify needs this object's monitor, hence the synchronized block; a caller in wait() on this
     * listener resumes once the inquiry ends.
     */
    public void inquiryCompleted(int discType) {
        synchronized (this) {
            notify();
        }
    }

    public void serviceSearchCompleted(int transId, int respCode) {
    }

    public void servicesDiscovered(int transId, ServiceRecord records[]) {
    }
}
