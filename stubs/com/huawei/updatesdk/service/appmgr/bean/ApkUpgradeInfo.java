// Stand-in for Huawei's app update: an update.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private final String name;

    public ApkUpgradeInfo(String name) { this.name = name; }
    public String getName_() { return name; }
}
