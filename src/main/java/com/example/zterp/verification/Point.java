package com.example.zterp.verification;

/**
 * A point on the captcha picture, in the picture's own pixels. Sent as JSON {"x", "y"}, encrypted
 * with the captcha's key.
 */
public class Point {

    private double x;
    private double y;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
