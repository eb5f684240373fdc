/*
 * Settings of a logo element: a name, a network path, a flag for loading from the network, and an
 * integer binaryValue. copy gives Item.copyOne a duplicate of everything except id.
 */
package com.selnebex.template.core;

public class Logo{
    private Long id;
    public String name;
    public String networkPath;
    public boolean fromNet;
    public int binaryValue;

    /**
     * Leaves id null, matching the copy methods of Barcode and Serial, so the duplicate has no
     * identifier of its own.
     */
    public Logo copy(){
        Logo logo = new Logo();
        logo.name = name;
        logo.networkPath = networkPath;
        logo.fromNet = fromNet;
        logo.binaryValue = binaryValue;
        return logo;
    }

    /**
     * The only constructor that sets id. The no-argument one leaves every reference null, fromNet
     * false and binaryValue 0.
     */
    public Logo(Long id, String name, String networkPath, boolean fromNet, int binaryValue) {
        this.id = id;
        this.name = name;
        this.networkPath = networkPath;
        this.fromNet = fromNet;
        this.binaryValue = binaryValue;
    }

    public Logo(){}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNetworkPath() {
        return networkPath;
    }

    public void setNetworkPath(String networkPath) {
        this.networkPath = networkPath;
    }

    /**
     * Boolean accessor with a get prefix instead of is; callers must use this exact name.
     */
    public boolean getFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }

    public int getBinaryValue() {
        return binaryValue;
    }

    public void setBinaryValue(int binaryValue) {
        this.binaryValue = binaryValue;
    }

    @Override
    public String toString() {
        return "Logo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", networkPath='" + networkPath + '\'' +
                ", fromNet=" + fromNet +
                ", binaryValue=" + binaryValue +
                '}';
    }
}
