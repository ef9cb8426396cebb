/*
 * Shows the privacy policy from assets/privacy.txt, read with MainActivity.getString, as scrolling
 * text inside the activity_yinsi root.
 */
package com.dalneria.gyapp.main;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalneria.gyapp.databinding.ActivityYinsiBinding;

import java.io.IOException;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root has to be a ConstraintLayout, because the ScrollView is added to it with
        // ConstraintLayout.LayoutParams.
        ActivityYinsiBinding binding = ActivityYinsiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("隐私政策");

        TextView tvContent = new TextView(this);
        // Padding is given in pixels, so its size on screen changes with screen density.
        tvContent.setPadding(40, 40, 40, 40);
        try {
            // If the asset can't be opened, the exception is only printed and the text view stays
            // empty.
            tvContent.setText(MainActivity.getString(getAssets().open("privacy.txt")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(tvContent);
        // MATCH_PARENT in both directions makes the ScrollView fill the root. The TextView grows
        // to the height of its text inside it, so long text scrolls.
        binding.getRoot().addView(scrollView, new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
