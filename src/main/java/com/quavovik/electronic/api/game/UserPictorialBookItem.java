/*
 * Plain holder for one item of a user's book: item id, total, serial number and delete flag. All
 * four are boxed and have no defaults, so each stays null until set. The getters return the stored
 * value directly, so a caller that unboxes one has to handle null.
 */
package com.quavovik.electronic.api.game;

public class UserPictorialBookItem {
    private Long itemId;
    private Integer total;
    private Short serialNo;
    private Integer delFlag;

    public UserPictorialBookItem() {
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Short getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Short serialNo) {
        this.serialNo = serialNo;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }
}
