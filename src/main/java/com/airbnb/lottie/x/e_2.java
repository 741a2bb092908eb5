/*
 * Callback that computes a value from one frame's info.
 */
package com.airbnb.lottie.x;

public interface e_2<T> {
  T getValue(com.airbnb.lottie.value.LottieFrameInfo<T> frameInfo);
}
