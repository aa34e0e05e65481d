/*
 * Pairs a SpannableString, which carries its own styling spans, with an int image reference; both
 * are set in the constructor and can be changed by setters.
 */
package com.almeto.muslim.models;

import android.text.SpannableString;

public class DhulHijjahModel {
    SpannableString text;
    int imgRef;

    public DhulHijjahModel(SpannableString text, int imgRef) {
        this.text = text;
        this.imgRef = imgRef;
    }

    public SpannableString getText() {
        return text;
    }

    public void setText(SpannableString text) {
        this.text = text;
    }

    public int getImgRef() {
        return imgRef;
    }

    public void setImgRef(int imgRef) {
        this.imgRef = imgRef;
    }
}
