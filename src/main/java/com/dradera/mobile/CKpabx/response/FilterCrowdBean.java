/*
 * Serializable holder for one scene entry: id, name, code, type, image and URL, plus three SEO
 * text fields.
 */
package com.dradera.mobile.CKpabx.response;

import java.io.Serializable;

public class FilterCrowdBean implements Serializable {

  public String SceneImg;
  public String SEOTitle;
  public String SceneCode;
  public String SEOKeywords;
  public int Id;
  public String SEODescription;
  public String Name;
  public int SceneType;
  public String SceneUrl;
}
