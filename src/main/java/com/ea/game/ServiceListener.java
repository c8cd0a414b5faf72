/*
 * Gathers Bluetooth service records from a service search and wakes a thread waiting on this
 * listener when the search ends; device inquiry callbacks are ignored, and m_servsFound tracks the
 * length of m_foundServs.
 */
package com.ea.game;

import javax.bluetooth.DeviceClass;
import javax.bluetooth.DiscoveryListener;
import javax.bluetooth.RemoteDevice;
import javax.bluetooth.ServiceRecord;

class ServiceListener implements DiscoveryListener {

    public int m_servsFound;
    public ServiceRecord m_foundServs[];

    public ServiceListener() {
        m_foundServs = new ServiceRecord[0];
    }

    public void deviceDiscovered(RemoteDevice rd, DeviceClass dc) {
    }

    public void inquiryCompleted(int discType) {
    }

    public void servicesDiscovered(int transId, ServiceRecord records[]) {
        // Each batch is appended after the old records: with 2 held and 3 arriving, a 5-slot array
        // gets the old 2, then the new 3.
        ServiceRecord found[] = new ServiceRecord[m_servsFound + records.length];
        System.arraycopy(m_foundServs, 0, found, 0, m_servsFound);
        System.arraycopy(records, 0, found, m_servsFound, records.length);
        m_foundServs = found;
        m_servsFound = found.length;
    }

    public void serviceSearchCompleted(int transId, int respCode) {
        synchronized (this) {
            // Wakes one thread that waits on this object for the search to finish.
            notify();
        }
    }
}
