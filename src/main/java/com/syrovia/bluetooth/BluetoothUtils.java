/*
 * Helpers around the default Android Bluetooth adapter: looking up bonded and remote devices, bond
 * and PIN calls made through reflection, socket cleanup, and recognising printers by their shown
 * name. Name recognition is the core: parseConnectType either matches a configured LSPP name list
 * or checks a numeric suffix after the last '-' and maps two of its digits to a connection type.
 * getPrinterDevices, isPrinterDevice, isPrinterAddress, getAddressType and getConnectType all go
 * through it. Most lookups catch every Throwable and return null, an empty value or false instead
 * of throwing.
 */
package com.syrovia.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.syrovia.barcode.writer.BarcodeWriter;
import com.syrovia.common.Logger;
import com.syrovia.common.StringUtils;
import com.syrovia.printer.DzPrinter;
import com.syrovia.printer.IDzPrinter;
import com.syrovia.printer.PrinterConstants;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class BluetoothUtils {

    private static Logger logger = Logger.getLogger("Bluetooth.Utils");

    /**
     * Returns an empty set rather than null when there is no adapter or the query throws, so
     * callers can iterate directly.
     */
    private static Set<BluetoothDevice> getBondedDevices() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                return adapter.getBondedDevices();
            }
        } catch (Throwable t) {
            logger.warn("BluetoothUtils.getBondedDevices() failed for %s", t.toString());
        }
        return new HashSet<>();
    }

    /**
     * Keeps only bonded devices whose name parses to a connect type other than None; devices that
     * are not bonded are never returned.
     */
    public static Set<BluetoothDevice> getPrinterDevices() {
        Set<BluetoothDevice> devices = getBondedDevices();
        Set<BluetoothDevice> printers = new HashSet<>();
        // Guards against the adapter handing back null instead of a set.
        if (devices == null) {
            return printers;
        }
        for (BluetoothDevice device : devices) {
            if (isPrinterDevice(device)) {
                printers.add(device);
            }
        }
        return printers;
    }

    /**
     * The well-known Serial Port Profile service UUID used for classic RFCOMM connections.
     */
    public static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Null when the device has no Bluetooth adapter or the lookup fails; otherwise delegates to
     * the adapter overload.
     */
    public static BluetoothDevice getRemoteDevice(String addr) {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return null;
            }
            return getRemoteDevice(adapter, addr);
        } catch (Throwable t) {
            logger.warn("BluetoothUtils.getRemoteDevice(%s) failed for %s", addr, t.toString());
            return null;
        }
    }

    /**
     * adapter.getRemoteDevice throws for a string that is not a valid MAC address; that and any
     * other failure is logged and mapped to null.
     */
    public static BluetoothDevice getRemoteDevice(BluetoothAdapter adapter, String addr) {
        if (adapter == null) {
            return null;
        }
        try {
            return adapter.getRemoteDevice(addr);
        } catch (Throwable t) {
            logger.warn("BluetoothUtils.getRemoteDevice(.., %s) failed for %s", addr, t.toString());
            return null;
        }
    }

    public static String getDeviceName(String addr) {
        return getDeviceName(BluetoothAdapter.getDefaultAdapter(), addr);
    }

    /**
     * Yields an empty string when the device cannot be resolved or the lookup throws; otherwise
     * whatever name the device reports, which may itself be null.
     */
    private static String getDeviceName(BluetoothAdapter adapter, String addr) {
        try {
            BluetoothDevice device = getRemoteDevice(adapter, addr);
            if (device == null) {
                return "";
            }
            return device.getName();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * Null for a null device or if reading or normalizing the address throws; the stack trace is
     * printed instead of propagated.
     */
    public static String formatAddress(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        String addr = null;
        try {
            addr = StringUtils.normalize(device.getAddress());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return addr;
    }

    public static IDzPrinter.AddressType getAddressType(BluetoothDevice device) {
        if (device == null) {
            return null;
        }
        // Classic devices and any unrecognised type, including DEVICE_TYPE_UNKNOWN, fall through
        // to SPP.
        switch (device.getType()) {
            case BluetoothDevice.DEVICE_TYPE_CLASSIC:
            default:
                return IDzPrinter.AddressType.SPP;
            case BluetoothDevice.DEVICE_TYPE_LE:
                return IDzPrinter.AddressType.BLE;
            case BluetoothDevice.DEVICE_TYPE_DUAL:
                return IDzPrinter.AddressType.DUAL;
        }
    }

    /**
     * Classifies the string with the same parser used for printer names, so a MAC address such as
     * AA:BB:CC:DD:EE:FF has no '-' suffix and yields null; LSPP collapses to SPP.
     */
    public static IDzPrinter.AddressType getAddressType(String addr) {
        switch (parseConnectType(addr, true, null)) {
            case SPP:
            case LSPP:
                return IDzPrinter.AddressType.SPP;
            case BLE:
                return IDzPrinter.AddressType.BLE;
            case Dual:
                return IDzPrinter.AddressType.DUAL;
            case None:
            default:
                return null;
        }
    }

    public static int getBondState(String addr) {
        return getBondState(BluetoothAdapter.getDefaultAdapter(), addr);
    }

    /**
     * Any failure reports BOND_NONE, so callers cannot tell an unbonded device from one that could
     * not be looked up.
     */
    private static int getBondState(BluetoothAdapter adapter, String addr) {
        try {
            BluetoothDevice device = getRemoteDevice(adapter, addr);
            if (device == null) {
                return BluetoothDevice.BOND_NONE;
            }
            return device.getBondState();
        } catch (Throwable t) {
            return BluetoothDevice.BOND_NONE;
        }
    }

    /**
     * Calls the device's createBond method by reflection; a missing method, a null device, a null
     * result or any invocation error all yield false.
     */
    public static boolean createBond(BluetoothDevice device) {
        try {
            return (Boolean) device.getClass().getMethod("createBond").invoke(device);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setPin(BluetoothDevice device, String pin) {
        try {
            // A null pin throws here and is caught, returning false.
            byte[] pinBytes = pin.getBytes("UTF-8");
            return setPin(device, pinBytes);
        } catch (Throwable e) {
            return false;
        }
    }

    private static boolean setPin(BluetoothDevice device, byte[] pinBytes) {
        try {
            // Reflection call to the device's setPin(byte[]); failures print a stack trace and
            // return false.
            return (Boolean) device.getClass().getMethod("setPin", byte[].class).invoke(device, new Object[]{pinBytes});
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each close runs in its own try so a failure on one stream does not skip the other stream or
     * the socket; all errors are swallowed and a null socket is ignored.
     */
    public static void closeSocket(BluetoothSocket socket) {
        if (socket != null) {
            try {
                socket.getInputStream().close();
            } catch (Throwable e) {
            }
            try {
                socket.getOutputStream().close();
            } catch (Throwable e) {
            }
            try {
                socket.close();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Only cancels while discovery is running; failures are printed and otherwise ignored.
     */
    public static void cancelDiscovery() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops everything from the last '-' on, e.g. "Q1-2345" becomes "Q1"; a name with no '-' or
     * one starting with it, like "-12", is returned unchanged, as are null and empty.
     */
    public static String stripTrailingSuffix(String printerName) {
        if (TextUtils.isEmpty(printerName)) {
            return printerName;
        }
        int p = printerName.lastIndexOf('-');
        if (p > 0) {
            return printerName.substring(0, p);
        }
        return printerName;
    }

    /**
     * Parses the device's reported name; a null device or a null name gives None.
     */
    public static ConnectType getConnectType(BluetoothDevice device) {
        if (device == null) {
            return ConnectType.None;
        }
        return parseConnectType(device.getName(), true, null);
    }

    public static ConnectType getConnectType(String shownName) {
        return parseConnectType(shownName, true, null);
    }

    public static ConnectType getConnectType(String shownName, AddressOptions options) {
        return parseConnectType(shownName, true, options);
    }

    /**
     * None means the name is not a recognised printer; LSPP comes only from the configured name
     * list, the other types from the numeric suffix.
     */
    public enum ConnectType {
        None,

        LSPP,
        SPP,
        BLE,
        Dual,
    }

    /**
     * Filled in by parseConnectType only when a connect type is found; on None the preset
     * timeoutMillis is left as it was.
     */
    public static final class AddressOptions {
        public int timeoutMillis;

        public AddressOptions() {
            this.timeoutMillis = 203;
        }
    }

    /**
     * Tries the LSPP name list first, then the suffix rules: the part after the last '-' must be
     * at least eight characters, digits only, and pass the check digit unless exempt.
     */
    private static ConnectType parseConnectType(String shownName, boolean includeLspp, AddressOptions options) {
        if (TextUtils.isEmpty(shownName)) {
            return ConnectType.None;
        }
        // LSPP names are compared ignoring case, with surrounding spaces trimmed, and only while
        // DzPrinter reports LSPP enabled.
        if (DzPrinter.isLsppEnabled()) {
            String[] names = StringUtils.split(lsppNames);
            if ((names != null) && (names.length > 0)) {
                for (String name : names) {
                    if (shownName.equalsIgnoreCase(name.trim())) {
                        return ConnectType.LSPP;
                    }
                }
            }
        }
        final char separator = '-';
        final int suffixLength = 8;
        int p = shownName.lastIndexOf(separator);
        // Rejects a leading '-' and any suffix shorter than eight characters: the suffix starts at
        // p + 1, so p + 8 >= length means at most seven characters follow.
        if ((p <= 0) || ((p + suffixLength) >= shownName.length())) {
            return ConnectType.None;
        }
        final int modulus = 10;
        final char zero = '0';
        final String checkDigits = "5682904137";
        shownName = shownName.substring(p + 1);
        if (!TextUtils.isDigitsOnly(shownName)) {
            return ConnectType.None;
        }
        // 校验数字后缀第 4 位的校验码
        if ((shownName.length() > suffixLength) || (shownName.charAt(3) != zero)) {
            // The check digit is skipped only when the suffix is exactly 8 digits and its 4th
            // digit is '0'. Otherwise, digits 0 to 2 get weights 2, 3 and 5, and digits from index
            // 4 on get weight 7 at even positions and 9 at odd ones. The sum modulo 10 indexes
            // checkDigits, and the result must equal the 4th digit.
            int i = 2 * (shownName.charAt(0) - zero) + 3 * (shownName.charAt(1) - zero) + 5 * (shownName.charAt(2) - zero);
            for (int k = 4; k < shownName.length(); ++k) {
                i += (shownName.charAt(k) - zero) * (7 + 2 * (k & 1));
            }
            i = i % modulus;
            if (checkDigits.charAt(i) != shownName.charAt(3)) {
                return ConnectType.None;
            }
        }

        ConnectType connectType = ConnectType.None;
        // Example: "P-12304567" has an eight-digit suffix with '0' at index 3, so the check is
        // skipped; digits "23" give 23 / 20 = 1, which is Dual. Values 00 to 19 give SPP, 20 to 39
        // Dual, 40 to 59 BLE, and 60 to 99 None.
        int i = Integer.parseInt(shownName.substring(1, 3));
        switch (i / 20) {
            case 0: {
                connectType = ConnectType.SPP;
                break;
            }
            case 1: {
                connectType = ConnectType.Dual;
                break;
            }
            case 2: {
                connectType = ConnectType.BLE;
                break;
            }
            default: {
                return ConnectType.None;
            }
        }
        // Without options the type is returned as soon as it is known; the timeout is derived only
        // when a caller passes options.
        if (options == null) {
            return connectType;
        }
        // An eight-digit suffix gets 203 ms; longer ones pick a timeout from the digit at index 4
        // modulo 5, e.g. digit 7 gives 2, i.e. 203 ms, and digit 9 gives 4, i.e. 600 ms.
        if (shownName.length() < 9) {
            options.timeoutMillis = 200 + 3;
        } else {
            switch ((shownName.charAt(suffixLength - 4) - zero) % 5) {
                default:
                case 0:
                    options.timeoutMillis = 300 + 5;
                    break;
                case 1:
                    options.timeoutMillis = 180;
                    break;
                case 2:
                    options.timeoutMillis = 200 + 3;
                    break;
                case 3:
                    options.timeoutMillis = 300;
                    break;
                case 4:
                    options.timeoutMillis = 600;
                    break;
            }
        }
        return connectType;
    }

    /**
     * A device counts as a printer if its name yields any type, LSPP included.
     */
    public static boolean isPrinterDevice(BluetoothDevice device) {
        return getConnectType(device) != ConnectType.None;
    }

    public static boolean isPrinterAddress(String shownName) {
        return parseConnectType(shownName, true, null) != ConnectType.None;
    }

    /**
     * A string with ':' after its first character is treated as a MAC address and matched ignoring
     * case, returning the first hit; otherwise it is split into names.
     */
    public static IDzPrinter.PrinterAddress findPrinter(String macAddress) {
        List<IDzPrinter.PrinterAddress> printers = IDzPrinter.Factory.getAllPrinters();
        // Null or empty input, or a null printer list from the factory, yields null.
        if (printers == null || TextUtils.isEmpty(macAddress)) {
            return null;
        }
        IDzPrinter.PrinterAddress found = null;
        if (macAddress.indexOf(':') > 0) {
            for (IDzPrinter.PrinterAddress pa : printers) {
                if (macAddress.equalsIgnoreCase(pa.macAddress)) {
                    return pa;
                }
            }
        } else {
            // 依次匹配每个名称，以最后一个匹配到的打印机为准
            for (String addr : StringUtils.split(macAddress)) {
                if (!TextUtils.isEmpty(addr)) {
                    for (IDzPrinter.PrinterAddress pa : printers) {
                        // A name matches a printer's full shown name or that name without its '-'
                        // suffix; break keeps the first printer for this name, and a later name
                        // that matches overwrites found.
                        if (addr.equalsIgnoreCase(pa.shownName) || addr.equalsIgnoreCase(stripTrailingSuffix(pa.shownName))) {
                            found = pa;
                            break;
                        }
                    }
                }
            }
        }
        // Null when nothing matched.
        return found;
    }

    //#region LSPP
    private static String lsppNames = BarcodeWriter.getString2(PrinterConstants.encodedLsppNames);
    //#endregion

}
