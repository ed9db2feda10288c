package com.example.zterp.model;

import java.io.Serializable;

/**
 * An area picked in the area picker (widgetName is its name).
 */
public class PostAreaSelectModel implements Serializable {
    private String widgetName;

    public String getWidgetName() {
        return widgetName;
    }

    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }
}
