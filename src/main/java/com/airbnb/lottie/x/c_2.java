/*
 * Holds a value that a keyframe animation reads for each frame. setValue replaces the value and,
 * once an animation is attached, notifies that animation's listeners. getValueInternal fills one
 * reused LottieFrameInfo with the frame data and passes it to getValue, which subclasses can
 * override.
 */
package com.airbnb.lottie.x;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

public class c_2<T> {

  private BaseKeyframeAnimation<?, ?> b;
  /**
   * Refilled on every getValueInternal call, so getValue must not keep this object past the call.
   */
  private final LottieFrameInfo<T> a = new LottieFrameInfo<>();
  protected T c = null;

  public c_2() {
  }

  public c_2(T value) {
    this.c = value;
  }

  public T getValue(LottieFrameInfo<T> frameInfo) {
    return c;
  }

  public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedLinearKeyframeProgress, float overallProgress) {
    return getValue(a.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedLinearKeyframeProgress, overallProgress));
  }

  public final void setAnimation(BaseKeyframeAnimation<?, ?> animation) {
    this.b = animation;
  }

  public final void setValue(T value) {
    this.c = value;
    if (b != null) {
      b.notifyListeners();
    }
  }
}
