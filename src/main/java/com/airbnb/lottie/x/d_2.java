/*
 * Mutable pair of horizontal and vertical scale factors that default to 1 each; equals compares
 * both exactly, and toString prints them as, for example, 1.0x1.0.
 */
package com.airbnb.lottie.x;

public class d_2 {
  private float a;
  private float b;

  public d_2() {
    this(1f, 1f);
  }

  public d_2(float scaleX, float scaleY) {
    this.a = scaleX;
    this.b = scaleY;
  }

  public boolean equals(float scaleX, float scaleY) {
    return this.a == scaleX && this.b == scaleY;
  }

  public float getScaleX() {
    return a;
  }

  public float getScaleY() {
    return b;
  }

  public void set(float scaleX, float scaleY) {
    this.a = scaleX;
    this.b = scaleY;
  }

  @Override
  public String toString() {
    return getScaleX() + "x" + getScaleY();
  }
}
