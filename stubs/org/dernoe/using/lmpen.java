// Stand-in for a remote ad-switch service: every answer stays 0, off, unless a test sets it.
package org.dernoe.using;

import android.app.Activity;
import android.content.Context;

public class lmpen {
    public static int control, show, click, interval;

    public static void haveFunInit(Activity activity, Context context, String kaiguan, String qudao) {
    }

    public static int onControl() { return control; }
    public static int atoShow() { return show; }
    public static int kfdssdgfick() { return click; }
    public static int onInterval() { return interval; }
}
