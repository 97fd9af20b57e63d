/*
 * Gathers a barber id, a shop id, a time and a list of items into one appointment payload. The
 * four-argument constructor turns each AppointmentProject into an inner Item, copying its id, type
 * and count and giving it order flag 1. The no-argument constructor and the setters leave the
 * fields to be filled one by one. The item list starts empty, so its getter returns null only
 * after the setter is given null. Item is a non-static inner class, so each Item holds a reference
 * to its enclosing AppointmentParams.
 */
package com.alledex.ejmproject.bean.barber;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约参数bean
 */
public class AppointmentParams {
    /**
     * 理发师Id
     */
    private String cOrderBarberId;
    /**
     * 店铺Id
     */
    private String cOrderShopId;
    /**
     * 预约时间
     */
    private String cOrderTime;
    /**
     * 商品项集合
     */
    private List<Item> c04AppBookItemBeanList = new ArrayList<>();

    public AppointmentParams() {
    }

    /**
     * Items are added in the order of projects. An empty list leaves the item list empty, and a
     * null list throws NullPointerException at the loop. Duplicate projects each become their own
     * Item.
     */
    public AppointmentParams(String barberId, String shopId, String time, List<AppointmentProject> projects) {
        this.cOrderBarberId = barberId;
        this.cOrderShopId = shopId;
        this.cOrderTime = time;
        for (AppointmentProject project : projects) {
            c04AppBookItemBeanList.add(new Item(project));
        }
    }

    public String getcOrderBarberId() {
        return cOrderBarberId;
    }

    public void setcOrderBarberId(String cOrderBarberId) {
        this.cOrderBarberId = cOrderBarberId;
    }

    public String getcOrderShopId() {
        return cOrderShopId;
    }

    public void setcOrderShopId(String cOrderShopId) {
        this.cOrderShopId = cOrderShopId;
    }

    public String getcOrderTime() {
        return cOrderTime;
    }

    public void setcOrderTime(String cOrderTime) {
        this.cOrderTime = cOrderTime;
    }

    public List<Item> getC04AppBookItemBeanList() {
        return c04AppBookItemBeanList;
    }

    /**
     * Replaces the list outright, dropping any Items the constructor built.
     */
    public void setC04AppBookItemBeanList(List<Item> c04AppBookItemBeanList) {
        this.c04AppBookItemBeanList = c04AppBookItemBeanList;
    }

    /**
     * Because Item is an inner class, creating one outside this class needs an enclosing instance,
     * for example params.new Item().
     */
    public class Item {
        private String cItemId;
        private Integer cItemType;
        private Integer cItemAmount;
        /**订单标志（1：预约）*/
        private Integer cOrderFlag;

        /**
         * Copies the project's count as cItemAmount, which is 0 for a project whose count was
         * never set.
         */
        public Item(AppointmentProject project) {
            this.cItemId = project.getProjectId();
            this.cItemType = project.getProjectType();
            this.cItemAmount = project.getCount();
            // Every item built from a project gets flag 1, while the no-argument constructor
            // leaves the flag null.
            this.cOrderFlag = 1;
        }

        /**
         * Leaves all four fields null, to be filled through the setters.
         */
        public Item() {

        }

        public Integer getcItemAmount() {
            return cItemAmount;
        }

        public void setcItemAmount(Integer cItemAmount) {
            this.cItemAmount = cItemAmount;
        }

        public String getcItemId() {
            return cItemId;
        }

        public void setcItemId(String cItemId) {
            this.cItemId = cItemId;
        }

        public Integer getcItemType() {
            return cItemType;
        }

        public void setcItemType(Integer cItemType) {
            this.cItemType = cItemType;
        }

        public Integer getcOrderFlag() {
            return cOrderFlag;
        }

        public void setcOrderFlag(Integer cOrderFlag) {
            this.cOrderFlag = cOrderFlag;
        }
    }
}
