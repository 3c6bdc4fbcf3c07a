/*
 * Holds one image path, set and read through plain accessors.
 */
package com.garteto.doutu.Models;

public class ImageModel {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
