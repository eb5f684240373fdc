// Small replacement of the printer vendor's SDK (com.syrovia.data.DataPackage): a binary package of the
// printer link, LEADING_BYTE, command, data length (0-255), data, then a check byte: the complement of the
// byte sum of command, length and data.
package com.syrovia.data;

import java.io.InvalidObjectException;
import java.util.Arrays;

public class DataPackage extends DataPacket {

    public static final byte LEADING_BYTE = 0x1F;

    public DataPackage(byte command, byte[] data) {
        super(command, data);
    }

    /** Null while the package is incomplete; throws when its check byte is wrong. */
    public static DataPackage parse(byte[] buffer, int offset, int length) throws InvalidObjectException {
        if (length < 4) return null;
        int size = buffer[offset + 2] & 0xff;
        if (length < size + 4) return null;
        byte sum = 0;
        for (int i = offset + 1; i < offset + size + 3; i++) sum += buffer[i];
        if ((byte) ~sum != buffer[offset + size + 3]) throw new InvalidObjectException("Bad check byte");
        return new DataPackage(buffer[offset + 1], Arrays.copyOfRange(buffer, offset + 3, offset + size + 3));
    }
}
