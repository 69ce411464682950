/*
 * Serializable holder for one entry: link, image, title, name and description strings, an int id
 * and type, and a new flag.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class ChoiceSubjectBean implements Serializable{

  public String LinkUrl;
  public String Description;
  public String AdName;
  public String SpTitle;
  public String ImgUrl;
  public int Id;
  public int AdType;
  public boolean IsNew;
}
