/*
 * Holds the CornerMode values that PicLoader accepts; ALL is the only one.
 */
package com.veltatro.shoppingguide.util.picload.glide;

/**
 * Settings for loading pictures with Glide.
 */
public class PicLoadConfig {

    /**
     * Which corners of a picture are rounded.
     */
    public enum CornerMode {
        ALL
    }
}
