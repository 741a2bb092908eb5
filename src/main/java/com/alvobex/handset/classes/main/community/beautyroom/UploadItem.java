/*
 * Describes one attachment to upload: a type code, a path, and a thumbnail that UploadItemAdapter
 * uses when present.
 */
package com.alvobex.handset.classes.main.community.beautyroom;

public class UploadItem {
	private String type;
	private String path;
	private String thumbNail;
	public UploadItem(String type, String path) {
		this.type = type;
		this.path = path;
		// Defaults to an empty string, not null, because UploadItemAdapter tests it with
		// equals("").
		this.thumbNail = "";
	}
	public String getPath() {
		return path;
	}
	public String getThumbNail() {
		return thumbNail;
	}
	public String getType() {
		return type;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setThumbNail(String thumbNail) {
		this.thumbNail = thumbNail;
	}
	public void setType(String type) {
		this.type = type;
	}
  // 동영상 썸네일 지원
  public UploadItem(String type, String path, String thumbNail) {
    this.type = type;
    this.path = path;
    this.thumbNail = thumbNail;
  }
}
