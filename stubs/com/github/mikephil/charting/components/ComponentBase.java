// Stand-in for the chart library's ComponentBase: the settings shared by the chart's parts,
// accepted and not drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }
}
