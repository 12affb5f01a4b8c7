package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

import java.nio.FloatBuffer;

/**
 * A caller's own GL step, drawn before or after the makeup (see {@link PluginPosition}).
 */
@Keep
@KeepPublicClassMembers
public interface MakeupPlugin {
  boolean isEnabled();

  void onInit();

  void onDestroy();

  void onOutputSizeChanged(int width, int height);

  void onDraw(int texture, FloatBuffer cubeBuffer, FloatBuffer textureBuffer);

  void onFrameReady(long timestampUs);
}
