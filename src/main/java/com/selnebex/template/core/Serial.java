/*
 * Settings of a serial-number element: a prefix, a profix, a starting value held as text and a
 * step. ivId links the settings to a related record. copy keeps that link but drops id, and the
 * defaults give a new Serial a start of "0" and a step of 1.
 */
package com.selnebex.template.core;

public class Serial{
    private Long id;//自增的ID,同时和item表里的typeId是同一个值
    public Long ivId;//关联自增的iv表id
    public String prefix;
    public String profix;
    /**
     * Held as text with a default of "0", so any numeric use needs parsing by the caller.
     */
    public String start = "0";
    /**
     * The step defaults to 1. Zero or negative values are not rejected here.
     */
    public int increase = 1;

    public Serial(){}

    /**
     * Stores all six values as given, so passing a null start replaces the "0" default with null.
     */
    public Serial(Long id, Long ivId, String prefix, String profix, String start, int increase) {
        this.id = id;
        this.ivId = ivId;
        this.prefix = prefix;
        this.profix = profix;
        this.start = start;
        this.increase = increase;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIvId() {
        return ivId;
    }

    public void setIvId(Long ivId) {
        this.ivId = ivId;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getProfix() {
        return profix;
    }

    public void setProfix(String profix) {
        this.profix = profix;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    /**
     * ivId is copied, so the duplicate still refers to the same related record. id is not copied
     * and stays null.
     */
    public Serial copy(){
        Serial s = new Serial();
        s.increase = this.increase;
        s.ivId = this.ivId;
        s.start = this.start;
        s.prefix = this.prefix;
        s.profix = this.profix;
        return s;
    }

    @Override
    public String toString() {
        return "Serial{" +
                "id=" + id +
                ", ivId=" + ivId +
                ", prefix='" + prefix + '\'' +
                ", profix='" + profix + '\'' +
                ", start='" + start + '\'' +
                ", increase=" + increase +
                '}';
    }
}
