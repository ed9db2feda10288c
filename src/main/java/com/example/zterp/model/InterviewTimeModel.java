package com.example.zterp.model;

import java.io.Serializable;

/**
 * One interview date of a post ("yyyy-MM-dd", or with the hour once edited). Serializable, as the
 * list travels between screens as an extra.
 */
public class InterviewTimeModel implements Serializable {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
