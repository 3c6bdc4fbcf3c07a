/*
 * Holds a flat record of device, user-profile and page attributes as plain strings, with one
 * private field per attribute and a matching getter and setter. Nothing is computed or checked
 * here: each setter stores its argument as given, including null or empty text, and each getter
 * returns it unchanged. Callers can fill the record field by field and read it back in any order.
 * The object is mutable and has no synchronization of its own, so filling one instance from
 * several threads at once is not coordinated.
 */
package com.cysano.adadapter;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * until its setter is called.
 */
public class TuiaMdInfoBean {
	
	/**
	 * Field names keep their snake_case spelling and each accessor only capitalizes the first
	 * letter, so JavaBeans introspection derives property names identical to the field names
	 * (getAdvert_like_type gives advert_like_type); renaming a field or accessor changes that key.
	 */
	private String advert_like_type;
	/**
	 * Age is kept as text rather than a number, so no parsing happens here and an empty or
	 * non-numeric value is accepted as is.
	 */
	private String age;
	private String api_version;
	private String app_login_period;
	private String app_use_frequency;
	private String app_use_period;
	/**
	 * Values that look like lists, such as apps, apps_active_list and wifi_list, are single
	 * strings here, so any joining or splitting of entries is left to the code that sets or reads
	 * them.
	 */
	private String apps;
	private String apps_active_list;
	private String consume;
	private String device_id;
	private String education;
	private String gender;
	private String have_car;
	private String have_child;
	private String have_house;
	private String hobby;
	private String home_needs;
	/**
	 * Device identifiers such as imei and device_id are independent strings; the bean neither
	 * requires either one nor checks that they agree.
	 */
	private String imei;
	private String income;
	/**
	 * Latitude and longitude are separate strings with no range check, and nothing ties them
	 * together, so a caller that needs a position must set both.
	 */
	private String latitude;
	private String location_tag;
	private String longitude;
	private String marriage;
	private String nt;
	private String os;
	private String page_access_times;
	private String page_category;
	private String page_content;
	private String page_keywords;
	private String page_title;
	private String page_url;
	private String profession;
	private String user_like_content;
	private String wifi_connect;
	private String wifi_list;
	/**
	 * Getters return the stored reference directly, so a field that was never set reads as null
	 * and readers must handle null for any attribute the caller skipped.
	 */
	public String getAdvert_like_type() {
		return advert_like_type;
	}
	public String getAge() {
		return age;
	}
	public String getApi_version() {
		return api_version;
	}
	public String getApp_login_period() {
		return app_login_period;
	}
	public String getApp_use_frequency() {
		return app_use_frequency;
	}
	public String getApp_use_period() {
		return app_use_period;
	}
	public String getApps() {
		return apps;
	}
	public String getApps_active_list() {
		return apps_active_list;
	}
	public String getConsume() {
		return consume;
	}
	public String getDevice_id() {
		return device_id;
	}
	public String getEducation() {
		return education;
	}
	public String getGender() {
		return gender;
	}
	public String getHave_car() {
		return have_car;
	}
	public String getHave_child() {
		return have_child;
	}
	public String getHave_house() {
		return have_house;
	}
	public String getHobby() {
		return hobby;
	}
	public String getHome_needs() {
		return home_needs;
	}
	public String getImei() {
		return imei;
	}
	public String getIncome() {
		return income;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLocation_tag() {
		return location_tag;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getMarriage() {
		return marriage;
	}
	public String getNt() {
		return nt;
	}
	public String getOs() {
		return os;
	}
	public String getPage_access_times() {
		return page_access_times;
	}
	public String getPage_category() {
		return page_category;
	}
	public String getPage_content() {
		return page_content;
	}
	public String getPage_keywords() {
		return page_keywords;
	}
	public String getPage_title() {
		return page_title;
	}
	public String getPage_url() {
		return page_url;
	}
	public String getProfession() {
		return profession;
	}
	public String getUser_like_content() {
		return user_like_content;
	}
	public String getWifi_connect() {
		return wifi_connect;
	}
	public String getWifi_list() {
		return wifi_list;
	}
	/**
	 * Setters overwrite without merging, so calling one twice keeps only the last value, and
	 * passing null clears the attribute again.
	 */
	public void setAdvert_like_type(String advert_like_type) {
		this.advert_like_type = advert_like_type;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setApi_version(String api_version) {
		this.api_version = api_version;
	}
	public void setApp_login_period(String app_login_period) {
		this.app_login_period = app_login_period;
	}
	public void setApp_use_frequency(String app_use_frequency) {
		this.app_use_frequency = app_use_frequency;
	}
	public void setApp_use_period(String app_use_period) {
		this.app_use_period = app_use_period;
	}
	public void setApps(String apps) {
		this.apps = apps;
	}
	public void setApps_active_list(String apps_active_list) {
		this.apps_active_list = apps_active_list;
	}
	public void setConsume(String consume) {
		this.consume = consume;
	}
	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}
	public void setEducation(String education) {
		this.education = education;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setHave_car(String have_car) {
		this.have_car = have_car;
	}
	public void setHave_child(String have_child) {
		this.have_child = have_child;
	}
	public void setHave_house(String have_house) {
		this.have_house = have_house;
	}
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	public void setHome_needs(String home_needs) {
		this.home_needs = home_needs;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLocation_tag(String location_tag) {
		this.location_tag = location_tag;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	public void setNt(String nt) {
		this.nt = nt;
	}
	public void setOs(String os) {
		this.os = os;
	}
	public void setPage_access_times(String page_access_times) {
		this.page_access_times = page_access_times;
	}
	public void setPage_category(String page_category) {
		this.page_category = page_category;
	}
	public void setPage_content(String page_content) {
		this.page_content = page_content;
	}
	public void setPage_keywords(String page_keywords) {
		this.page_keywords = page_keywords;
	}
	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}
	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}
	public void setProfession(String profession) {
		this.profession = profession;
	}
	public void setUser_like_content(String user_like_content) {
		this.user_like_content = user_like_content;
	}
	public void setWifi_connect(String wifi_connect) {
		this.wifi_connect = wifi_connect;
	}
	public void setWifi_list(String wifi_list) {
		this.wifi_list = wifi_list;
	}
	

}
