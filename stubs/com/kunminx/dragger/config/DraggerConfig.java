// Stand-in for Dragger (com.kunminx.dragger), not served by any registry: only the setters the app calls.
package com.kunminx.dragger.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** What ImageActivity shows: the picture URLs, which one first, and how. */
public class DraggerConfig implements Serializable {

    /** Content type: pictures. */
    public static final int PHOTO = 1;

    int indicatorVisibility;
    String[] imageUrls = new String[0];
    int type = PHOTO;
    boolean immersive;
    int headerSize;
    int position;
    ArrayList<ContentViewOriginModel> contentViewOriginModels = new ArrayList<>();

    public void setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
    }

    public void setImageUrls(String[] urls) {
        imageUrls = urls != null ? urls : new String[0];
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Full screen without status and navigation bars. */
    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    /** Items before the first picture in the caller's list (position already accounts for them). */
    public void setHeaderSize(int headerSize) {
        this.headerSize = headerSize;
    }

    /** Index of the picture shown first. */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setContentViewOriginModels(List<ContentViewOriginModel> models) {
        contentViewOriginModels = new ArrayList<>(models);
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public String[] getImageUrls() {
        return imageUrls;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public int getPosition() {
        return position;
    }
}
