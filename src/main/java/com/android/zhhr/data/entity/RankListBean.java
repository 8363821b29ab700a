package com.android.zhhr.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Models a paged response in which code, nums, msg, title, size, page and pagejs describe the
 * reply, and entries can be held in either list or data, both typed List<ListBean>. Every
 * top-level field is a boxed number, a String or a List, so each stays null until set. Nothing
 * here copies one list into the other, so a caller reading only getList sees null if the entries
 * were stored through setData, and the same holds the other way round.
 */
public class RankListBean implements Serializable {

		/**
		 * These numeric fields are boxed Integers, so each must be null-checked before it is
		 * unboxed or compared with ==.
		 */
		private Integer code;
		private Integer nums;
		private String msg;
		private String title;
		private Integer size;
		private Integer page;
		private Integer pagejs;
		/**
		 * One of two parallel entry lists; see data below.
		 */
		private List<ListBean> list;
		/**
		 * Same element type as list and set on its own, so check both when the source of the
		 * entries is unknown.
		 */
		private List<ListBean> data;

		public Integer getCode() {
				return code;
		}

		public Integer getNums() {
				return nums;
		}

		public String getMsg() {
				return msg;
		}

		public String getTitle() {
				return title;
		}

		public Integer getSize() {
				return size;
		}

		public Integer getPage() {
				return page;
		}

		public Integer getPagejs() {
				return pagejs;
		}

		public List<ListBean> getList() {
				return list;
		}

		public List<ListBean> getData() {
				return data;
		}

		public void setCode(Integer code) {
				this.code = code;
		}

		public void setNums(Integer nums) {
				this.nums = nums;
		}

		public void setMsg(String msg) {
				this.msg = msg;
		}

		public void setTitle(String title) {
				this.title = title;
		}

		public void setSize(Integer size) {
				this.size = size;
		}

		public void setPage(Integer page) {
				this.page = page;
		}

		public void setPagejs(Integer pagejs) {
				this.pagejs = pagejs;
		}

		public void setList(List<ListBean> list) {
				this.list = list;
		}

		public void setData(List<ListBean> data) {
				this.data = data;
		}

		/**
		 * Implements Serializable like the outer class, so a RankListBean holding ListBean entries
		 * serializes as a whole. LoadingRankItem extends this type.
		 */
		public static class ListBean implements Serializable {

				private String pic;
				private String picx;
				private String name;
				/**
				 * Reached through getNewsName and setNewsName, so the accessor names differ from
				 * the snake_case field name.
				 */
				private String news_name;
				private String author;
				private String id;
				/**
				 * hits, score, state and addtime are all Strings, so sorting or comparing them
				 * numerically means parsing first, and that parse fails on null or non-numeric
				 * text.
				 */
				private String hits;
				private String score;
				private String state;
				private String addtime;
				private String text;

				public String getPic() {
						return pic;
				}

				public String getPicx() {
						return picx;
				}

				public String getName() {
						return name;
				}

				public String getNewsName() {
						return news_name;
				}

				public String getAuthor() {
						return author;
				}

				public String getId() {
						return id;
				}

				public String getHits() {
						return hits;
				}

				public String getScore() {
						return score;
				}

				public String getState() {
						return state;
				}

				public String getAddtime() {
						return addtime;
				}

				public String getText() {
						return text;
				}

				public void setPic(String pic) {
						this.pic = pic;
				}

				public void setPicx(String picx) {
						this.picx = picx;
				}

				public void setName(String name) {
						this.name = name;
				}

				public void setNewsName(String newsName) {
						this.news_name = newsName;
				}

				public void setAuthor(String author) {
						this.author = author;
				}

				public void setId(String id) {
						this.id = id;
				}

				public void setHits(String hits) {
						this.hits = hits;
				}

				public void setScore(String score) {
						this.score = score;
				}

				public void setState(String state) {
						this.state = state;
				}

				public void setAddtime(String addtime) {
						this.addtime = addtime;
				}

				public void setText(String text) {
						this.text = text;
				}
		}
}
