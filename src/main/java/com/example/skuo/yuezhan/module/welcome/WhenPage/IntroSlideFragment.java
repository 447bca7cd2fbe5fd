/*
 * One slide of the intro, inflating the layout id given in its arguments. Only the slide whose
 * index equals count - 1 wires its skip button. That button records the intro as viewed in the
 * same preferences IntroPage reads, opens login and finishes the host activity.
 */
package com.example.skuo.yuezhan.module.welcome.WhenPage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.module.Login.LoginActivity;

public class IntroSlideFragment extends Fragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int index;
        int layoutId;
        int count;

        // Reads the index, layoutId and count keys set by PageFrameLayout. A missing count reads
        // as 0, so the check compares against -1 and no slide gets the listener.
        Bundle args = getArguments();
        index = args.getInt("index");
        layoutId = args.getInt("layoutId");
        count = args.getInt("count");
        rootView = inflater.inflate(layoutId, null);

        // With count 2, only index 1 wires buttonSkip; earlier slides leave their button
        // untouched.
        if (index == count - 1) {
            View btnSkip = rootView.findViewById(R.id.buttonSkip);
            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences prefs = getContext().getSharedPreferences("intro_shared_data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("IntroViewed", true);
                    // apply saves the flag asynchronously, and the next IntroPage launch then
                    // skips the slide setup.
                    editor.apply();
                    LoginActivity.launch(getActivity());
                    getActivity().finish();
                }
            });
        }
        return rootView;
    }
}
