package com.symenia.games.wordfinddeluxe.go.leveldata;

/**
 * A category's colour as red, green and blue components from 0 to 1.
 */
public class CategoryColorGO {
    private float r;
    private float g;
    private float b;

    public float getR() {
        return r;
    }

    public void setR(float r) {
        this.r = r;
    }

    public float getG() {
        return g;
    }

    public void setG(float g) {
        this.g = g;
    }

    public float getB() {
        return b;
    }

    public void setB(float b) {
        this.b = b;
    }
}
