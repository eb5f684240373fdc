// Small replacement of the printer vendor's SDK (com.syrovia.data.DataPacket): one command with its data, as
// the printer sends it.
package com.syrovia.data;

public class DataPacket {

    public final byte command;
    public final byte[] data;

    public DataPacket(byte command, byte[] data) {
        this.command = command;
        this.data = data;
    }
}
