/*
 * Wraps a value so getContentIfNotHandled returns it on the first call and null after that, while
 * peekContent always returns it.
 */
package com.kunminx.common.bridge.base;

/**
 * 只交付一次内容的数据事件包装类
 */
public class Event<T> {

    private boolean hasBeenHandled;
    private T content;

    public Event(T content) {
        this.content = content;
    }

    T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }

    T peekContent() {
        return content;
    }
}
