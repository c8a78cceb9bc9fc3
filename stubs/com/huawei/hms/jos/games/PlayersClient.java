// Stand-in for Huawei's game service: a player exists once a sign-in has succeeded.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;

public class PlayersClient {
    public Task<Player> getCurrentPlayer() {
        if (AccountAuthManager.signedIn == null) {
            return new Task<>(null, new ApiException(2001));
        }
        return new Task<>(new Player(), null);
    }
}
