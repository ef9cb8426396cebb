/*
 * Body of the ChangeAvatar post: the new avatar's URL.
 */
package com.dalneria.gyapp.model.request;

public class ChangeAvatarReq {
    private String avatarImage;

    public String getAvatarImage() {
        return avatarImage;
    }

    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }
}
