// Stand-in for Huawei Ads: a reward.
package com.huawei.hms.ads.reward;

public class Reward {
}
