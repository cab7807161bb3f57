/*
 * Shows the dashboard screen through its view binding, with no further logic.
 */
package com.garnotra.yogaemsapp.ui.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.databinding.ActivityDashBoardBinding;

public class DashBoardActivity extends AppCompatActivity {

    private ActivityDashBoardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // This second setContentView replaces the one above, so the views on screen are the ones
        // inflated by the binding.
        binding = ActivityDashBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

    }
}
