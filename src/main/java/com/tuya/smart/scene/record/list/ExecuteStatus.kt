/*
 * The results a scene execution can have, with the value a LogStatus carries for each.
 */
package com.tuya.smart.scene.record.list

enum class ExecuteStatus(val value: Int) {
    EXECUTE_FAILURE_TYPE(0),
    EXECUTE_SUCCESS_TYPE(1),
    EXECUTE_RUNNING_TYPE(2)
}
