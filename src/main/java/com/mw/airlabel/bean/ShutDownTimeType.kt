package com.mw.airlabel.bean

/**
 * 关机时间类型
 */
enum class ShutDownTimeType {
    /**
     * 10分钟
     */
    MINUTE_10,

    /**
     * 30分钟
     */
    MINUTE_30,

    /**
     * 60分钟
     */
    MINUTE_60,

    /**
     * 永不关机
     */
    NEVER,
}
