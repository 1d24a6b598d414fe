/*
 * Holds the data for the pet header card: the notice list, the current pet, and cap and fibre
 * amounts. PetHeaderAdapter reads every field when it binds. A null pet there switches the card to
 * the adoption prompt.
 */
package com.quavovik.electronic.ui.main.adapter;

import com.quavovik.electronic.http.bean.Notice;
import com.quavovik.electronic.http.bean.Pet;

import java.util.List;

public class PetHeaderItem {
    private List<Notice> noticeList;// 公告列表
    private Pet pet;// mini 宠物
    /**
     * The four counters start at 0, so a header built without setting them shows zero rather than
     * a null.
     */
    private Integer capNum = 0;// 瓶盖 数量
    private Integer fibreNum = 0;// 纤维 数量
    private Integer capTotal = 0;// 瓶盖 总量
    private Integer fibreTotal = 0;// 纤维 总量

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    public Pet getPet() {
        return pet;
    }

    public void setPet(Pet pet) {
        this.pet = pet;
    }

    public Integer getCapNum() {
        return capNum;
    }

    public void setCapNum(Integer capNum) {
        this.capNum = capNum;
    }

    public Integer getFibreNum() {
        return fibreNum;
    }

    public void setFibreNum(Integer fibreNum) {
        this.fibreNum = fibreNum;
    }

    public Integer getCapTotal() {
        return capTotal;
    }

    public void setCapTotal(Integer capTotal) {
        this.capTotal = capTotal;
    }

    public Integer getFibreTotal() {
        return fibreTotal;
    }

    public void setFibreTotal(Integer fibreTotal) {
        this.fibreTotal = fibreTotal;
    }

}
