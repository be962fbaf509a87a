/*
 * Run by initSdk on the calling thread once the fetch has ended.
 */
package com.bradetra.attack;

/**
 * Called once the ad switch has been asked, whether or not the server answered.
 */
public interface thinklandSwitchCallBack {
  void result();
}
