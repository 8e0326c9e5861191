// Stand-in for the Cocos2d-x engine's JavaScript bridge (not rebuilt): there is no JavaScript engine, so the script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
