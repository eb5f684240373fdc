/*
 * Sends a firmware byte array to a Bluetooth device through the shared BtManager, after splitting
 * it into 256-byte frames. updateSystem first replaces the channel if it holds anything, then
 * builds the frames with generateInstructionsList. It writes the frames in order and reports
 * progress, failure or completion through the listener it is given. The sendListener field is
 * lateinit, so it has no value until the first updateSystem call. Each frame carries the total
 * data length and a frame number that starts at 1.
 */
package com.mw.airlabel.ui

import com.draterel.blelibrary.spp.BtManager
import com.brilenia.sdk.instructions.Instructions
import com.mw.airlabel.bluetooth.mwprintsdk.LogUtil
import kotlinx.coroutines.channels.Channel

/**
 *
 * Description: This is SPPManager
 */
open class CustomSppManager {
    /**
     * 固件升级监听
     */
    lateinit var sendListener: SendListener;

    /**
     * 固件升级协程通道
     */
    var systemUpdateChannel = Channel<Boolean>()

    /**
     * 固件升级
     * 执行固件升级指令
     * @param data 固件升级数据
     */
    fun updateSystem(data: ByteArray, sendListener: SendListener): Boolean {
        val mBtManager = BtManager.getBtManager()
        this.sendListener = sendListener;

        if (systemUpdateChannel.isEmpty) {
        } else {
            // 通道不为空 关闭并重新创建
            systemUpdateChannel.close()

            systemUpdateChannel = Channel<Boolean>()
        }

        // 分包处理
        val dataList = generateInstructionsList(data, 256)

        LogUtil.i("固件升级 共: " + dataList.size + " 个包")

        for ((index1, instructions) in dataList.withIndex()) {
            // The packet number starts at 1, so the last packet reports 100; with 3 packets,
            // integer division gives 33, 66, then 100.
            val index = index1 + 1
            LogUtil.i("固件升级 当前第: " + (index) + " 个包")
            LogUtil.i("固件升级 第: " + (index) + " 个包 重发第 " + (0) + " 次")
            // One failed write calls senFail and returns false at once, and the remaining frames
            // are not sent.
            var hasBeenSent = mBtManager.writeData(instructions.instructions)
            if (!hasBeenSent) {
                sendListener.senFail()
                return false
            }

            // Progress is reported as the percentage of packets sent so far.
            sendListener.sending(((index * 100) / dataList.size))
        }
        // With empty data there are no frames, so this is reached without any write and the method
        // returns true.
        sendListener.sendFinish()
        return true
    }

    /**
     * Returns the frames in data order; an empty array gives an empty list.
     */
    private fun generateInstructionsList(allData: ByteArray, frameLength: Int): List<Instructions> {
        val fullLength = allData.size
        val resultList = mutableListOf<Instructions>()
        var currentIndex = 0
        var frameIndex = 1
        LogUtil.i("固件升级分包 大小:$fullLength")
        // The loop stops once currentIndex reaches fullLength, so every frame carries data.
        while (currentIndex < fullLength) {
            // endIndex is inclusive: with currentIndex 0 and frameLength 256, endIndex is 255.
            val endIndex = currentIndex + frameLength - 1
            // With 600 bytes the frames are 0..255 and 256..511, then 512..599 (767 + 1 > 600).
            // With exactly 512 bytes this branch is never taken, and the loop condition ends the
            // loop instead.
            if (endIndex + 1 > fullLength) { // 本次是最后一包
                val data = allData.slice(currentIndex..allData.lastIndex)
                val instructions = Instructions.generateSystemData(fullLength, frameIndex, data.toByteArray())
                LogUtil.i("固件升级分包 $currentIndex 到 ${allData.lastIndex}")
                resultList.add(instructions)
                break
            } else {
                val data = allData.slice(currentIndex..endIndex)
                val instructions = Instructions.generateSystemData(fullLength, frameIndex, data.toByteArray())
                LogUtil.i("固件升级分包 $currentIndex 到 $endIndex")
                resultList.add(instructions)
            }
            // Only full frames reach this point, because the last short frame breaks out of the
            // loop first.
            frameIndex++
            currentIndex = endIndex + 1
        }
        return resultList
    }


}
