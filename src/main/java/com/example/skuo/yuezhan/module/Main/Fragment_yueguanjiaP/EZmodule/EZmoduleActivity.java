/*
 * Shows the activity_ezmodule layout when created and does nothing else; it keeps no state and
 * handles no input.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import org.brarivio.happyvalley.R;

public class EZmoduleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezmodule);
    }
}
