package com.torleren.widget.video2;

/**
 * A player view that can forget its source, so that the next one given is loaded anew.
 */
public interface Resettable {
    void reset();
}
