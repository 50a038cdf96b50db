/*
 * A serializable bean holding one advertisement record as twenty-six String fields, each with a
 * getter and a setter and no other logic. Every value, including times, versions, status, priority
 * and the delete flag, is kept as raw text, so any parsing or comparison happens elsewhere.
 * Without equals or hashCode overrides, two banners with the same id are equal only when they are
 * the same object.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class AdBanner  implements Serializable {

	/**
	 * The fixed serialVersionUID keeps older serialized forms readable when fields are added; a
	 * field missing from the stream comes back null.
	 */
	private static final long serialVersionUID = 1L;

	 private String adImgUrl;

	 private String adInfoUrl;
	 
	 private String adName;
	 
	 
	 private String adParam;
	 
	 
	 private String adStatus;
	 
	 
	 private String adType;
	 
	 
	 /**
	  * Start and end times are plain Strings, so nothing here checks their format or that
	  * beginTime comes before endTime.
	  */
	 private String beginTime;
	 
	 
	 /**
	  * Version bounds are text as well. Compared as Strings, "10" sorts before "9", so numeric
	  * ordering needs parsing first.
	  */
	 private String beginVersion;
	 
	 
	 private String channelType;
	 
	 
	 private String city;
	 
	 
	 private String content;
	 

	 private String createTime;
	 
	 
	 private String createUserId;
	 
	 
	 private String description;
	 
	 
	 private String endTime;
	 
	 
	 private String endVersion;
	 
	 /*
	  *  广告的id
	  */
	 private String id;
	 
	 
	 /**
	  * Kept as a String rather than a boolean, so any value may be stored and callers decide how
	  * to read it.
	  */
	 private String isDelete;
	 
	 
	 private String pageType;
	 
	 
	 private String position;
	 
	 /*
	  * 广告的优先级
	  */
	 private String priority;
	 
	 
	 /**
	  * The three share fields are stored independently; nothing here requires them to be set
	  * together.
	  */
	 private String shareImgUrl;
	 
	 
	 private String shareTitle;
	 
	 
	 private String shareUrl;

	 
	 /**
	  * Creation and update times and user ids are held as text, and no link between them is kept
	  * here.
	  */
	 private String updateTime;
	 
	 
	 private String updateUserId;
	 
	 public String getAdImgUrl() {
		 return adImgUrl;
	 }

	 public String getAdInfoUrl() {
		 return adInfoUrl;
	 }

	 public String getAdName() {
		 return adName;
	 }

	 public String getAdParam() {
		 return adParam;
	 }

	 public String getAdStatus() {
		 return adStatus;
	 }

	 public String getAdType() {
		 return adType;
	 }

	 public String getBeginTime() {
		 return beginTime;
	 }

	 public String getBeginVersion() {
		 return beginVersion;
	 }

	 public String getChannelType() {
		 return channelType;
	 }

	 public String getCity() {
		 return city;
	 }

	 public String getContent() {
		 return content;
	 }

	 public String getCreateTime() {
		 return createTime;
	 }

	 public String getCreateUserId() {
		 return createUserId;
	 }

	 public String getDescription() {
		 return description;
	 }

	 public String getEndTime() {
		 return endTime;
	 }

	 public String getEndVersion() {
		 return endVersion;
	 }

	 public String getId() {
		 return id;
	 }

	 public String getIsDelete() {
		 return isDelete;
	 }

	 public String getPageType() {
		 return pageType;
	 }

	 public String getPosition() {
		 return position;
	 }

	 public String getPriority() {
		 return priority;
	 }

	 public String getShareImgUrl() {
		 return shareImgUrl;
	 }

	 public String getShareTitle() {
		 return shareTitle;
	 }

	 public String getShareUrl() {
		 return shareUrl;
	 }

	 public String getUpdateTime() {
		 return updateTime;
	 }

	 public String getUpdateUserId() {
		 return updateUserId;
	 }

	 public void setAdImgUrl(String adImgUrl) {
		 this.adImgUrl = adImgUrl;
	 }

	 public void setAdInfoUrl(String adInfoUrl) {
		 this.adInfoUrl = adInfoUrl;
	 }

	 public void setAdName(String adName) {
		 this.adName = adName;
	 }

	 public void setAdParam(String adParam) {
		 this.adParam = adParam;
	 }

	 public void setAdStatus(String adStatus) {
		 this.adStatus = adStatus;
	 }

	 public void setAdType(String adType) {
		 this.adType = adType;
	 }

	 public void setBeginTime(String beginTime) {
		 this.beginTime = beginTime;
	 }

	 public void setBeginVersion(String beginVersion) {
		 this.beginVersion = beginVersion;
	 }

	 public void setChannelType(String channelType) {
		 this.channelType = channelType;
	 }

	 public void setCity(String city) {
		 this.city = city;
	 }

	 public void setContent(String content) {
		 this.content = content;
	 }

	 public void setCreateTime(String createTime) {
		 this.createTime = createTime;
	 }

	 public void setCreateUserId(String createUserId) {
		 this.createUserId = createUserId;
	 }

	 public void setDescription(String description) {
		 this.description = description;
	 }

	 public void setEndTime(String endTime) {
		 this.endTime = endTime;
	 }

	 public void setEndVersion(String endVersion) {
		 this.endVersion = endVersion;
	 }

	 public void setId(String id) {
		 this.id = id;
	 }

	 public void setIsDelete(String isDelete) {
		 this.isDelete = isDelete;
	 }

	 public void setPageType(String pageType) {
		 this.pageType = pageType;
	 }

	 public void setPosition(String position) {
		 this.position = position;
	 }

	 public void setPriority(String priority) {
		 this.priority = priority;
	 }

	 public void setShareImgUrl(String shareImgUrl) {
		 this.shareImgUrl = shareImgUrl;
	 }

	 public void setShareTitle(String shareTitle) {
		 this.shareTitle = shareTitle;
	 }

	 public void setShareUrl(String shareUrl) {
		 this.shareUrl = shareUrl;
	 }

	 public void setUpdateTime(String updateTime) {
		 this.updateTime = updateTime;
	 }

	 public void setUpdateUserId(String updateUserId) {
		 this.updateUserId = updateUserId;
	 }


	
}
