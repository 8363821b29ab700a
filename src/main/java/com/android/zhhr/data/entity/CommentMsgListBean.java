/*
 * Models a paged message response: an int code, an int nums and a list of ListBean entries, on top
 * of whatever BaseBean supplies. Each ListBean combines the message's own fields (status, uid,
 * text, is_state, id, addtime) with four nested objects: CommentInfo, PostsInfo, and the vip and
 * user beans declared in other classes. CommentInfo and PostsInfo share id, text and uid, and
 * differ only in mid versus cid. Every class is a plain holder, so nums and list.size() are stored
 * separately and nothing keeps them in step.
 */
package com.android.zhhr.data.entity;

import java.util.List;

/**
 * <pre>
 *     desc   : 消息系统实体类
 * </pre>
 */
public class CommentMsgListBean extends BaseBean {

    /**
     * code and nums are primitive ints that read 0 when absent, unlike the nullable Integer code
     * in the other response beans here.
     */
    private int code;
    private int nums;
    /**
     * Stays null until setList is called, so callers should handle both null and empty.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNums() {
        return nums;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    /**
     * One message entry. Its status, is_state and timestamps are Strings, so comparisons on them
     * are string comparisons unless callers parse them.
     */
    public static class ListBean {
        private String status;
        /**
         * The comment part, with id, text, uid and mid, as opposed to posts_info, which describes
         * the post.
         */
        private CommentInfo comment_info;
        /**
         * These two fields reuse the vip and user info beans declared in other classes, so their
         * shape follows those classes.
         */
        private MineVipInfoBean vip_info;
        private String uid;
        /**
         * The post part of the entry. It carries cid where CommentInfo carries mid.
         */
        private PostsInfo posts_info;
        private String text;
        private String is_state;
        private String id;
        private String addtime;
        private MineUserInfoBean user_info;

        public String getStatus() {
            return status;
        }

        public CommentInfo getComment_info() {
            return comment_info;
        }

        public MineVipInfoBean getVip_info() {
            return vip_info;
        }

        public String getUid() {
            return uid;
        }

        public PostsInfo getPosts_info() {
            return posts_info;
        }

        public String getText() {
            return text;
        }

        public String getIs_state() {
            return is_state;
        }

        public String getId() {
            return id;
        }

        public String getAddtime() {
            return addtime;
        }

        public MineUserInfoBean getUser_info() {
            return user_info;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setComment_info(CommentInfo comment_info) {
            this.comment_info = comment_info;
        }

        public void setVip_info(MineVipInfoBean vip_info) {
            this.vip_info = vip_info;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setPosts_info(PostsInfo posts_info) {
            this.posts_info = posts_info;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setIs_state(String is_state) {
            this.is_state = is_state;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setUser_info(MineUserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * A comment snapshot with four String fields. Its mid is the only field that tells it
         * apart from PostsInfo.
         */
        public static class CommentInfo {

            private String id;
            private String text;
            private String uid;
            private String mid;

            public String getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public String getUid() {
                return uid;
            }

            public String getMid() {
                return mid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }
        }


        /**
         * A post snapshot with id, text, uid and cid, all Strings, and no link back to the
         * ListBean that holds it.
         */
        public static class PostsInfo {

            private String id;
            private String text;
            private String uid;
            private String cid;

            public String getId() {
                return id;
            }

            public String getText() {
                return text;
            }

            public String getUid() {
                return uid;
            }

            public String getCid() {
                return cid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }
        }


    }
}
