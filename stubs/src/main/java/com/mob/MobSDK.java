// Stand-in for the sharing service's SDK entry (com.mob.MobSDK): the stand-in share needs no set-up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
