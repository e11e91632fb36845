// Stand-in for the Unity engine's UnityPlayerActivity; the engine is not rebuilt here. A plain
// Activity that shows a plain full-screen view in place of the Unity player.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("UnityPlayerActivity", "onCreate(" + getClass().getSimpleName() + ")");
        View player = new View(this);
        player.setBackgroundColor(Color.DKGRAY);
        setContentView(player);
    }
}
