/*
 * Holds the data of one goods comment as a mutable bean: text fields, integer scores, an average
 * score, a shop reply, goods and order identifiers, and a list of uploaded pictures. Every field
 * is annotated nullable and each setter stores its argument as given, so callers must handle null
 * even for fields that start with a default value.
 */
package com.example.skuo.yuezhan.module.market.goodsComment;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class CommentForm {

    /**
     * Starts as an empty string rather than null, but setContent(null) can still make it null.
     */
    @Nullable
    private String content = "";

    /**
     * Starts at 0, while serviceScore and score start as null, so an unset rating reads as 0 and
     * unset scores read as null.
     */
    @Nullable
    private Integer rating = 0;

    @Nullable
    private Integer serviceScore;

    /**
     * Starts at 0.0 and changes only through setAverageScore; nothing here computes it from the
     * other scores.
     */
    @Nullable
    private Double averageScore = 0.0;

    @Nullable
    private String shopReply;

    @Nullable
    private String goodsName;

    @Nullable
    private String orderNo;

    @Nullable
    private String reviewText = "";

    @Nullable
    private Integer score;

    /**
     * Starts as an empty list and is never reassigned in this class, so the list object created
     * here is the one every caller sees.
     */
    @Nullable
    private ArrayList<UploadImage> pictures = new ArrayList<>();

    @Nullable
    public final String getReviewText() {
        return reviewText;
    }

    public final void setReviewText(@Nullable String reviewText) {
        this.reviewText = reviewText;
    }

    @Nullable
    public final Integer getRating() {
        return rating;
    }

    public final void setRating(@Nullable Integer rating) {
        this.rating = rating;
    }

    @Nullable
    public final Integer getServiceScore() {
        return serviceScore;
    }

    public final void setServiceScore(@Nullable Integer serviceScore) {
        this.serviceScore = serviceScore;
    }

    @Nullable
    public final ArrayList<UploadImage> getPictures() {
        // Returns the stored list itself, so pictures added to the returned list become part of
        // this form.
        return this.pictures;
    }


    @Nullable
    public final String getShopReply() {
        return this.shopReply;
    }

    public final void setShopReply(@Nullable String shopReply) {
        this.shopReply = shopReply;
    }

    @Nullable
    public final String getGoodsName() {
        return this.goodsName;
    }

    public final void setGoodsName(@Nullable String goodsName) {
        this.goodsName = goodsName;
    }

    @Nullable
    public final Double getAverageScore() {
        return this.averageScore;
    }

    public final void setAverageScore(@Nullable Double averageScore) {
        this.averageScore = averageScore;
    }

    @Nullable
    public final Integer getScore() {
        return this.score;
    }

    public final void setScore(@Nullable Integer score) {
        this.score = score;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setOrderNo(@Nullable String orderNo) {
        this.orderNo = orderNo;
    }

}
