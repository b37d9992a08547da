// Stand-in for the LD cloud-phone engine (com.ld.cloudsdk, a closed native SDK not in the tree):
// one pointer of a touch, x and y as fractions (0..1) of the device screen.
package com.ld.cloudsdk.entity;

public class MoveEvent {
    public int id;
    public float x;
    public float y;

    public MoveEvent() {
    }

    public MoveEvent(int id, float x, float y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "MoveEvent{id=" + id + ", x=" + x + ", y=" + y + "}";
    }
}
