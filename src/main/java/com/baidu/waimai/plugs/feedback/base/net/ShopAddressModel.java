/*
 * Gson model for a reply whose result object holds a city name and id, an address and a list of
 * image entries, each with an image, a link and a title.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import java.util.List;

public class ShopAddressModel extends JSONModel {
	/** 地址信息 */
	private Result result;
	
	private class Result {
		private String city_name;
		private String city_id;
		private String address;
		
		private List<ActivityMobile> activity_mobile;
	}
	
	/**
	 * Each getter dereferences result, so it throws when the reply had no result object.
	 */
	public String getCityId() {
		return result.city_id;
	}
	
	public String getCityName() {
		return result.city_name;
	}
	
	public List<ActivityMobile> getActivityMobiles() {
		return result.activity_mobile;
	}
	
	public String getAddress() {
		return result.address;
	}
	
	public static class ActivityMobile {
		private String img;
		private String img_link;
		private String img_title;
		
		public String getImg() {
			return img;
		}
		public String getImgLink() {
			return img_link;
		}
		public String getImgTitle() {
			return img_title;
		}
	}
}
