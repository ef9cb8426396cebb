/*
 * Told which scene a tapped log row belongs to.
 */
package com.tuya.smart.scene.record.list

interface SceneLogItemClickListener {
    fun onItemClick(sceneId: String)
}
