/*
 * Holds one data block as plain fields with getters and setters: a round label kept as a String,
 * an int started flag, an untyped banner list, and the item list of DdqNewListBean entries.
 */
package com.veltatro.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {

	private String current_round;
	private int is_started;
	private List<?> banner;
	private List<DdqNewListBean> list;

	public List<?> getBanner() {return banner;}

	public String getCurrent_round() {return current_round;}

	public int getIs_started() {return is_started;}

	public List<DdqNewListBean> getList() {return list;}

	public void setBanner(final List<?> banner) {this.banner = banner;}

	public void setCurrent_round(final String current_round) {this.current_round = current_round;}

	public void setIs_started(final int is_started) {this.is_started = is_started;}

	public void setList(final List<DdqNewListBean> list) {this.list = list;}
}
