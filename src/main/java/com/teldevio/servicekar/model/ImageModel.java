package com.teldevio.servicekar.model;

/**
 * A city tile for the city picker: its name and drawable resource (built in code, not JSON).
 */
public class ImageModel {

    private String name;
    /**
     * A drawable resource id; 0 until setDrawable is called.
     */
    private int drawable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }
}
