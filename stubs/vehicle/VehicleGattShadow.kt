// Stand-in for the phone's Bluetooth stack towards a vehicle: a Robolectric shadow of BluetoothGatt
// that hands every characteristic write on to the vehicle it is connected to (Robolectric's own
// shadow only keeps the latest bytes), and of BluetoothLeScanner that treats an empty filter list as
// no filter, as a phone does (Robolectric's own matches nothing then), and delivers the
// advertisements again every second while a scan runs. Registered in
// robolectric.properties.
package stubs.vehicle

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothGatt
import org.robolectric.shadows.ShadowBluetoothLeScanner

@Implements(BluetoothGatt::class)
class VehicleGattShadow : ShadowBluetoothGatt() {
    /** The vehicle's end of this connection; null for a GATT no vehicle answers. */
    @Volatile
    var peer: VehicleStandIn.Link? = null

    @Implementation(minSdk = 33)
    override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray, writeType: Int): Int {
        val status = super.writeCharacteristic(characteristic, value, writeType)
        // Every successful write goes to the vehicle, whichever characteristic it targets, unlike
        // Android, where a write reaches only the characteristic it names.
        if (status == BluetoothGatt.GATT_SUCCESS) peer?.receive(value)
        return status
    }

    @Implementation
    override fun close() {
        peer?.closed = true
        super.close()
    }

    @Implementation
    override fun disconnect() {
        peer?.closed = true
        super.disconnect()
    }
}

@Implements(BluetoothLeScanner::class)
class VehicleScannerShadow : ShadowBluetoothLeScanner() {
    private val handler = Handler(Looper.getMainLooper())

    @Implementation
    override fun startScan(filters: List<ScanFilter>?, settings: ScanSettings?, callback: ScanCallback) {
        val given = filters?.takeIf { it.isNotEmpty() }
        super.startScan(given, settings, callback)
        // Vehicles advertise about once a second: while the scan runs, its results come again.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (activeScans.none { it.scanCallback() === callback }) return
                super@VehicleScannerShadow.stopScan(callback)
                super@VehicleScannerShadow.startScan(given, settings, callback)
                handler.postDelayed(this, 1_000)
            }
        }, 1_000)
    }
}
