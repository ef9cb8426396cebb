/*
 * Stand-in for the IoT-platform SDK's scene bean (not served by any registry here): a scene's id,
 * name and background picture URL.
 */
package com.tuya.smart.home.sdk.bean.scene;

public class SceneBean {
    private final String id;
    private final String name;
    private final String background;

    public SceneBean(String id, String name, String background) {
        this.id = id;
        this.name = name;
        this.background = background;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackground() {
        return background;
    }
}
