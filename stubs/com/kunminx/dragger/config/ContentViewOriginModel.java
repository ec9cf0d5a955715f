// Stand-in for Dragger (com.kunminx.dragger), not served by any registry: where a picture sat on screen before opening.
package com.kunminx.dragger.config;

import java.io.Serializable;

/** Screen position and size (px) of the view a picture was opened from. */
public class ContentViewOriginModel implements Serializable {
    public int left;
    public int top;
    public int width;
    public int height;
}
