// Stand-in for Huawei's game service: a player.
package com.huawei.hms.jos.games.player;

public class Player {
}
