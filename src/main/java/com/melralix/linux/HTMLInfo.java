/*
 * Holds request fields; the constructor sets three of them to empty strings and leaves POSTData
 * null.
 */
package com.melralix.linux;

public class HTMLInfo {
  public String strURL;
  public String POSTData;
  public String TargetFrameName;
  public String Headers;

  public HTMLInfo() {
    strURL = "";
    TargetFrameName = "";
    Headers = "";
  }
}
