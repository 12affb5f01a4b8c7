// Stand-in for Play Core's install state listener (com.google.android.play:core), which can't be had here.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener { void onStateUpdate(InstallState state); }
