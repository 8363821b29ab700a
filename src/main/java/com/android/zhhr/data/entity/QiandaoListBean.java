package com.android.zhhr.data.entity;

/**
 * Describes one entry with a name, an int imageUrl, an int adTimes, a score string and the flags
 * isSeeAd and isFinished. The six-argument constructor sets every field. The two-argument one sets
 * only name and score, leaving imageUrl and adTimes at 0 and both flags false.
 */
public class QiandaoListBean {
    private String name;
    /**
     * Typed int, not String, so the caller supplies and reads a number here.
     */
    private int imageUrl;
    private int adTimes;
    private String score;
    private boolean isSeeAd;
    private boolean isFinished;


    public QiandaoListBean(String name, int imageUrl, int adTimes, String score, boolean isSeeAd, boolean isFinished) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.adTimes = adTimes;
        this.score = score;
        this.isSeeAd = isSeeAd;
        this.isFinished = isFinished;
    }

    /**
     * Everything but name and score keeps its Java default: 0 for the ints and false for both
     * flags.
     */
    public QiandaoListBean(String name, String score) {
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getAdTimes() {
        return adTimes;
    }

    public void setAdTimes(int adTimes) {
        this.adTimes = adTimes;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isSeeAd() {
        return isSeeAd;
    }

    /**
     * The parameter is named seeAd while the field is isSeeAd; the isSeeAd getter and setSeeAd
     * setter follow the usual boolean accessor pattern.
     */
    public void setSeeAd(boolean seeAd) {
        isSeeAd = seeAd;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }
}
