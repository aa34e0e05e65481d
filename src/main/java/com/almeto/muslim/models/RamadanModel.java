package com.almeto.muslim.models;

/**
 * Pairs a text with a drawable reference; -1 means no image.
 */
public class RamadanModel {
    String text;
    int imgRef;

    public RamadanModel(String text, int imgRef) {
        this.text = text;
        this.imgRef = imgRef;
    }

    public String getText() {
        return text;
    }

    public int getImgRef() {
        return imgRef;
    }
}
