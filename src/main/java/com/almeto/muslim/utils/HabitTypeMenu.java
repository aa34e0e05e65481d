/*
 * Custom selector view with three options (easy, medium, high), inflated from a layout into this
 * RelativeLayout. Each constructor calls initView. initView finds the three option containers and
 * their labels, stores them in parallel lists in the same order, and makes each click set the
 * selected index to 0, 1 or 2. selectOption then repaints every option and passes the new index to
 * the listener, if one is set. The first selectOption call runs inside the constructor, before any
 * listener can be attached, so the default selection 0 is never reported.
 */
package com.almeto.muslim.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.almeto.muslim.R;

import java.util.ArrayList;

public class HabitTypeMenu  extends RelativeLayout {
    LinearLayout layoutEasy;
    LinearLayout layoutMedium;
    LinearLayout layoutHigh;

    TextView tvEasy, tvMedium, tvHigh;

    /**
     * Parallel to TxtList: index i in both lists is the same option, and that order must match the
     * 0, 1, 2 values set by the click handlers.
     */
    ArrayList<LinearLayout> buttonList = new ArrayList<LinearLayout>();
    ArrayList<TextView> TxtList = new ArrayList<TextView>();
    /**
     * Index of the chosen option, from 0 to 2; it starts at 0.
     */
    int selected = 0;
    PositionUpdateListener updateListener;
    Context mContext;

    public HabitTypeMenu(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HabitTypeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public HabitTypeMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public HabitTypeMenu(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView(){
        // Inflating with this view as the root attaches the layout's views as children, so the
        // findViewById calls below can find them.
        inflate(getContext() , R.layout.custom_habit_type_menu, this);

        layoutEasy = findViewById(R.id.layout_easy);
        layoutMedium = findViewById(R.id.layout_medium);
        layoutHigh = findViewById(R.id.layout_high);
        tvEasy = findViewById(R.id.tv_easy);
        tvMedium = findViewById(R.id.tv_medium);
        tvHigh = findViewById(R.id.tv_high);

        buttonList.add(layoutEasy);
        buttonList.add(layoutMedium);
        buttonList.add(layoutHigh);

        TxtList.add(tvEasy);
        TxtList.add(tvMedium);
        TxtList.add(tvHigh);

        selected = 0;

        layoutEasy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 0;
                selectOption(selected);
            }
        });

        layoutMedium.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 1;
                selectOption(selected);
            }
        });


        layoutHigh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = 2;
                selectOption(selected);
            }
        });

        // Paints the initial state, with the first option highlighted.
        selectOption(selected);
    }

    private void selectOption(int position) {
        // Index 0 is the selected background, 1 the unselected background, 2 the unselected text
        // colour and 3 the selected text colour.
        int[] colors = {
                ContextCompat.getColor(mContext, R.color.selectedbtnbackground),
                ContextCompat.getColor(mContext, R.color.unselectedbtnbackground),
                ContextCompat.getColor(mContext, R.color.black),
                ContextCompat.getColor(mContext, R.color.white)
        };

        for (int i = 0; i< buttonList.size(); i++){
            // Every option is reset first, so exactly one stays highlighted after the call.
            buttonList.get(i).getBackground().setTint(colors[1]);
            TxtList.get(i).setTextColor(colors[2]);
        }

        // position must be 0 to 2; any other value makes get throw IndexOutOfBoundsException.
        buttonList.get(position).getBackground().setTint(colors[0]);
        TxtList.get(position).setTextColor(colors[3]);

        // Reports selected rather than position; the two are equal on every call path here,
        // because each caller sets selected first.
        if(updateListener!=null)
            updateListener.onPositionUpdate(selected);
    }

    /**
     * Setting the listener does not fire it; use getSelected for the current value.
     */
    public void setUpdateListener(PositionUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public int getSelected() {
        return selected;
    }

    public interface PositionUpdateListener{
        public void onPositionUpdate(int pos);
    }
}
