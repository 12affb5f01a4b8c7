/*
 * Holds a start time, an end time and a sender list given at construction, plus a callback key
 * that only setCallBackKey assigns. None of the first three has a setter.
 */
package com.lansaro.android.fingerprint;

public class ExtraData {
  private String startTime;
  private String endTime;
  private String callBackKey;
  private String[] senderList;

  public ExtraData() {
  }

  /**
   * Leaves callBackKey null until setCallBackKey is called. The no-argument constructor leaves all
   * four fields null.
   */
  public ExtraData(String startTime, String endTime, String[] senderList) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.senderList = senderList;
  }

  public String getCallBackKey() {
    return callBackKey;
  }

  public void setCallBackKey(String callBackKey) {
    this.callBackKey = callBackKey;
  }

  public String getEndTime() {
    return endTime;
  }

  public String[] getSenderList() {
    return senderList;
  }

  public String getStartTime() {
    return startTime;
  }

}
