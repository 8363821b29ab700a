package com.android.zhhr.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /comic/read_info_comic: one chapter. piclist arrives encoded; app.util.CryptoUtil
 * decodes it to the JSON array of PiclistBean. szid and xzid are the previous and next chapter
 * ids ("0" when there is none). chapters is the chapter count, set by the repository.
 */
public class ReadDetailBean {
    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        private int chapters;
        private String szid;
        private String xzid;
        private String piclist;

        public String getId() { return id; }
        public String getName() { return name; }
        public int getChapters() { return chapters; }
        public void setChapters(int chapters) { this.chapters = chapters; }
        public String getSzid() { return szid; }
        public String getXzid() { return xzid; }
        public String getPiclist() { return piclist; }

        /** One page: id (numeric text), the picture and the danmu on it. */
        public static class PiclistBean {
            private String id;
            private String pic;
            private List<DanmuList> list;

            public String getId() { return id; }
            public String getPic() { return pic; }
            public List<DanmuList> getList() { return list; }

            public static class DanmuList implements Serializable {
                private String text;

                public String getText() { return text; }
                public void setText(String text) { this.text = text; }
            }
        }
    }
}
