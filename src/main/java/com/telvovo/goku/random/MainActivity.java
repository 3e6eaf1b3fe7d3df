/*
 * Reads a minimum and maximum from two text fields when the button is pressed, then checks them
 * and paints the layout with a new random two-color vertical gradient. A background thread writes
 * 50 random integers from min to max into the result view, one every 50 ms, and the last one stays
 * on screen. Each value is posted through the view so the text changes on the UI thread. An empty
 * field, or min not below max, shows a toast instead.
 */
package com.telvovo.goku.random;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private Button buttonRandom;
    private EditText editMax, editMin;
    private TextView tvResult;
    private LinearLayout layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView() {
        tvResult = findViewById(R.id.text_result);
        editMax = findViewById(R.id.edit_max);
        editMin = findViewById(R.id.edit_min);
        layout = findViewById(R.id.layout);
        buttonRandom = findViewById(R.id.button_random);
        buttonRandom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final String min = editMin.getText().toString();
        final String max = editMax.getText().toString();
        // Only the parses on this thread can throw here; the thread parses the same strings again
        // after they have already passed.
        try {
            // One generator is shared with the background thread for all 50 draws.
            final Random random = new Random();

            if (!min.isEmpty() && !max.isEmpty()) {
                // Strictly less, so equal bounds such as 5 and 5 are rejected with the
                // invalid-input toast.
                if (Integer.parseInt(min)<Integer.parseInt(max)) {
                    randomBackground(layout);
                    // Show a short sequence of random values before settling on the last one
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i=0;i<50;i++){
                                try {
                                    Thread.sleep(50);
                                    // nextDouble is below 1, so adding 1 makes max reachable: min=3,
                                    // max=7 floors nextDouble() * 5 to 0..4, shifted to 3..7. In long,
                                    // max - min + 1 can't overflow.
                                    int result = Integer.parseInt(min) + (int) (long) (random.nextDouble() * ((long) Integer.parseInt(max) - Integer.parseInt(min) + 1));
                                    // Views may only be changed on the UI thread, so the text
                                    // update is queued there rather than set from the worker.
                                    tvResult.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tvResult.setText(String.valueOf(result));
                                        }
                                    });
                                } catch (InterruptedException e) {
                                    // An interrupt is only logged, and the loop goes on to its
                                    // next value.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
                else Toast.makeText(this, "Invalid Input! Try again?!",Toast.LENGTH_SHORT).show();
            }
            else Toast.makeText(this, "Enter the data", Toast.LENGTH_SHORT).show();
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid Input! Try again?!", Toast.LENGTH_SHORT).show();
        }
    }

    public static int getRandomcolor(){
        // 200 out of 255 leaves each gradient color slightly see-through.
        int alpha = 200;
        int red,green,blue;

        Random random = new Random();

        // nextInt(256) gives 0 to 255, the full range of a color channel.
        red = random.nextInt(256);
        green = random.nextInt(256);
        blue = random.nextInt(256);

        return Color.argb(alpha,red,green,blue);
    }

    public void randomBackground(LinearLayout layout){
        int[] colors = new int[]{getRandomcolor(), getRandomcolor()};
        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        grad.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        grad.setGradientRadius(300);
        grad.setCornerRadius(0f);

        // Every valid press replaces the previous gradient with a new one.
        layout.setBackground(grad);
    }
}
