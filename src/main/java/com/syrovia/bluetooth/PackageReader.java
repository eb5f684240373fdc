/*
 * Reassembles incoming Bluetooth bytes, one at a time, into binary DataPackage frames or text
 * commands and passes each to the subclass's onPackage or onCommand. feed and feedByte apply a
 * time-based filter kept in ignoreUntilMillis, then parseByte appends to a shared 1024-byte buffer
 * and uses the first buffered byte to choose which kind of message is being built. A parse error,
 * or a partial message still incomplete ten seconds later, discards the buffer and starts a
 * one-second quiet period that each byte arriving during it extends.
 */
package com.syrovia.bluetooth;

import android.os.SystemClock;
import android.text.TextUtils;

import com.syrovia.common.ByteUtils;
import com.syrovia.common.HexUtils;
import com.syrovia.common.Logger;
import com.syrovia.common.StringUtils;
import com.syrovia.data.DataPackage;

import java.io.InvalidObjectException;

// 蓝牙接收数据的解析器
public abstract class PackageReader {
	private static Logger logger = Logger.getLogger("Bluetooth.PackageReader");

    private byte buffer[] = new byte[1024];
    private int length = 0;

	public interface PackageListener {
	}

	private PackageListener listener = null;

	/**
	 * 0 when idle; positive as the deadline for finishing a partial message; negative as minus the
	 * end time of a quiet period after an error.
	 */
	private long ignoreUntilMillis = 0;

	public final void feedByte(byte b) {
		long currentUptime = SystemClock.uptimeMillis();
		long until = ignoreUntilMillis;
		if (0 != until)	{
			if (until > 0) { // 拼装协议超时，丢弃已接收的数据
				if (currentUptime >= until) {
					if (0 != length) {
						logger.error("Ignored data: " + ByteUtils.toHexString(buffer, 0, length));
						length = 0;
					}
					// A byte arriving within one second of the expired deadline is also dropped
					// and opens a quiet period; a later byte falls through and starts a new
					// message.
					if (currentUptime < (ignoreUntilMillis + 1000)) {
    					logger.error("Ignored data: 0x" + HexUtils.toHex(b, false));
						ignoreUntilMillis = -(currentUptime + 1000);
						return;
					}
				}
			} else if (currentUptime < -until) { // 有更新的协议错误的忽略状态，需要等待一定的静默期
				// Each byte inside the quiet period is dropped and moves its end to one second
				// after itself: an error at 5000 gives -6000, a byte at 5500 moves it to -6500,
				// and a byte at 7000 is parsed.
				logger.error("Ignored data: 0x" + HexUtils.toHex(b, false));
				ignoreUntilMillis = -(currentUptime + 1000);
				return;
			}
		}
		if (parseByte(b)) {
			if (length > 0) {
				// 在拼装协议
				ignoreUntilMillis = currentUptime + 10000;
			} else {
				// 协议已接收完成
				ignoreUntilMillis = 0;
			}
		} else {
			// 协议错误时设置静默期
			ignoreUntilMillis = -(currentUptime + 1000);
			// The byte that caused the error is discarded together with the partial message.
			length = 0;
		}
	}

	public final void feed(byte[] data) {
		if ((data != null) && (data.length > 0)) {
			for (byte b : data) {
				feedByte(b);
			}
        }
	}

	private boolean parseByte(byte b) {
        // A full buffer counts as an error before the byte is stored, so messages are capped at
        // 1024 bytes.
        if (length >= buffer.length) {
            logger.error("Package exceeds max package size!");
            return false;
        }
        buffer[length++] = b;

		byte prefix = buffer[0];
        if (prefix == DataPackage.LEADING_BYTE) {
			try {
				// The whole buffer is parsed again after every byte; a null result leaves the
				// bytes buffered for the next attempt.
				DataPackage p = DataPackage.parse(buffer, 0, length);
                if (p != null) {
                    if (logger.isDebugEnabled()) {
                        logger.debug("onReadPackage: " + ByteUtils.toHexString(buffer, 0, length));
                    }
                    // Handler exceptions are printed and not reported as parse errors, so the
                    // buffer is still reset.
                    try {
                        onPackage(p);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    length = 0;
                }
			} catch (InvalidObjectException e) {
                logger.error("Invalid package: " + ByteUtils.toHexString(buffer, 0, length));
                e.printStackTrace();
				return false;
			}

		} else {
			// ASCII 码命令
			if ((buffer[0] < 0) || (buffer[0] >= 127)) {
                // Bytes are signed, so < 0 covers 0x80 to 0xFF; only 0x00 to 0x7E can start a
                // command.
                logger.error("Invalid leading byte: " + ByteUtils.toHexString(buffer, 0, length));
				return false;
			}
			// A terminator that is the only buffered byte just clears the buffer, which absorbs
			// the LF of a CRLF pair.
			if ((0 == b) || ('\r' == b) || ('\n' == b)) {
				if (length > 1) {
					String cmd = StringUtils.fromBytes(buffer, 0, length);
                    if (cmd == null) {
                        logger.error("Invalid command: " + ByteUtils.toHexString(buffer, 0, length));
                        return false;
                    }
					cmd = cmd.trim(); // 去掉首尾的空白或换行字符
                    // A command that is only whitespace after trimming is dropped without a
                    // callback.
                    if (!TextUtils.isEmpty(cmd)) {
                        if (logger.isDebugEnabled()) {
                            logger.debug("onReadCommand: " + cmd);
                        }
                        try {
                            onCommand(cmd);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
				}
				length = 0;
			}
        }
        return true;
    }

    protected abstract void onPackage(DataPackage p);

    protected abstract void onCommand(String cmd);

}
