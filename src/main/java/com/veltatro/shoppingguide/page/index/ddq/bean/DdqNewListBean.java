/*
 * Describes one list entry as a plain bag of fields, with a nested ListBean list one level down.
 * Each value is set and read through its own getter and setter with no checks or conversion.
 * Numeric-looking text such as price, coupon_value and sell_num therefore stays a String that
 * callers must parse, and int and long fields that were never set read as 0.
 */
package com.veltatro.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

	private String coupon_value;
	private String goods_id;
	private String huodong_type;
	private String id;
	private String image;
	/**
	 * Stored as an int rather than a boolean, so any integer is accepted, and 0 is also what it
	 * reads when never set.
	 */
	private int is_video;
	private String new_words;
	private int overdue;
	/**
	 * Kept as text, like the other money and count fields, so comparing or summing them needs
	 * parsing first; a null stays null.
	 */
	private String price;
	private String quan_num;
	private String quan_over;
	private String sell_num;
	/**
	 * The only long field; this class fixes no unit or epoch for it, and an absent value reads as
	 * 0.
	 */
	private long start_time;
	private int tag;
	private String title;
	/**
	 * Only the outer entry has type and list; ListBean lacks both.
	 */
	private int type;
	/**
	 * Child entries; null until setList is called, and getList hands back that same reference.
	 */
	private List<ListBean> list;

	public String getCoupon_value() {return coupon_value;}

	public String getGoods_id() {return goods_id;}

	public String getHuodong_type() {return huodong_type;}

	public String getId() {return id;}

	public String getImage() {return image;}

	public int getIs_video() {return is_video;}

	public List<ListBean> getList() {return list;}

	public String getNew_words() {return new_words;}

	public int getOverdue() {return overdue;}

	public String getPrice() {return price;}

	public String getQuan_num() {return quan_num;}

	public String getQuan_over() {return quan_over;}

	public String getSell_num() {return sell_num;}

	public long getStart_time() {return start_time;}

	public int getTag() {return tag;}

	public String getTitle() {return title;}

	public int getType() {return type;}

	public void setCoupon_value(final String coupon_value) {this.coupon_value = coupon_value;}

	public void setGoods_id(final String goods_id) {this.goods_id = goods_id;}

	public void setHuodong_type(final String huodong_type) {this.huodong_type = huodong_type;}

	public void setId(final String id) {this.id = id;}

	public void setImage(final String image) {this.image = image;}

	public void setIs_video(final int is_video) {this.is_video = is_video;}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getList.
	 */
	public void setList(final List<ListBean> list) {this.list = list;}

	public void setNew_words(final String new_words) {this.new_words = new_words;}

	public void setOverdue(final int overdue) {this.overdue = overdue;}

	public void setPrice(final String price) {this.price = price;}

	public void setQuan_num(final String quan_num) {this.quan_num = quan_num;}

	public void setQuan_over(final String quan_over) {this.quan_over = quan_over;}

	public void setSell_num(final String sell_num) {this.sell_num = sell_num;}

	public void setStart_time(final long start_time) {this.start_time = start_time;}

	public void setTag(final int tag) {this.tag = tag;}

	public void setTitle(final String title) {this.title = title;}

	public void setType(final int type) {this.type = type;}

	/**
	 * Repeats the outer fields except type and list, so a child cannot hold further children and
	 * nesting stops at one level; being static, it can be created without an outer instance.
	 */
	public static class ListBean {

		/**
		 * Field names match the outer class one for one, so values can be copied field by field
		 * between the two.
		 */
		private String coupon_value;
		private String goods_id;
		private String huodong_type;
		private String id;
		private String image;
		private int is_video;
		private String new_words;
		private int overdue;
		private String price;
		private String quan_num;
		private String quan_over;
		private String sell_num;
		/**
		 * Same 0 default as the outer start_time when absent.
		 */
		private long start_time;
		private int tag;
		private String title;

		public String getCoupon_value() {return coupon_value;}

		public String getGoods_id() {return goods_id;}

		public String getHuodong_type() {return huodong_type;}

		public String getId() {return id;}

		public String getImage() {return image;}

		public int getIs_video() {return is_video;}

		public String getNew_words() {return new_words;}

		public int getOverdue() {return overdue;}

		public String getPrice() {return price;}

		public String getQuan_num() {return quan_num;}

		public String getQuan_over() {return quan_over;}

		public String getSell_num() {return sell_num;}

		public long getStart_time() {return start_time;}

		public int getTag() {return tag;}

		public String getTitle() {return title;}

		public void setCoupon_value(final String coupon_value) {this.coupon_value = coupon_value;}

		public void setGoods_id(final String goods_id) {this.goods_id = goods_id;}

		public void setHuodong_type(final String huodong_type) {this.huodong_type = huodong_type;}

		public void setId(final String id) {this.id = id;}

		public void setImage(final String image) {this.image = image;}

		public void setIs_video(final int is_video) {this.is_video = is_video;}

		public void setNew_words(final String new_words) {this.new_words = new_words;}

		public void setOverdue(final int overdue) {this.overdue = overdue;}

		public void setPrice(final String price) {this.price = price;}

		public void setQuan_num(final String quan_num) {this.quan_num = quan_num;}

		public void setQuan_over(final String quan_over) {this.quan_over = quan_over;}

		public void setSell_num(final String sell_num) {this.sell_num = sell_num;}

		public void setStart_time(final long start_time) {this.start_time = start_time;}

		public void setTag(final int tag) {this.tag = tag;}

		public void setTitle(final String title) {this.title = title;}
	}
}
