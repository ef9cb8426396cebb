/*
 * One scene execution log entry, as a row of the scene log list shows it.
 */
package com.tuya.smart.scene.record.list

data class LogStatus(
    val sceneId: String,
    val executeMessage: String?,
    val date: String?,
    val executeResult: Int,
    val execResultMsg: String?
)
