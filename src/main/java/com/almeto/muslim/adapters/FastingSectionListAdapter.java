/*
 * Renders a list of FastingModel sections as rows built from row_txt_fasting, each with an
 * optional paragraph and an optional image. The constructor keeps the given list and a
 * LayoutInflater made from the Context. onCreateViewHolder wraps each row in an EmptyViewHolder,
 * and onBindViewHolder passes the model at that position to setDetails, which decides for that
 * model which parts are shown. The list is read directly on every bind, so it must hold no null
 * entries.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.models.FastingModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FastingSectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FastingModel> mData;
    private LayoutInflater mInflater;
    int selected = 0;

    // data is passed into the constructor
    public FastingSectionListAdapter(Context context, List<FastingModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    public void selectedPosition(int postion){
        this.selected = postion;
    }

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_txt_fasting, parent, false);
        return new EmptyViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FastingModel item = mData.get(position);
       ((EmptyViewHolder)holder).setDetails(item);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Returns the position itself as the id, so an id follows the slot rather than the section at
     * it.
     */
    public long getItemId(int position) {
        return position;
    }

    // defines the text and image views
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;
        TextView myTextView;
        ConstraintLayout imgLayout;
        EmptyViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.tv_desc);
            mImage = itemView.findViewById(R.id.img_source);
            imgLayout = itemView.findViewById(R.id.img_layout);
        }

        void setDetails(FastingModel content) {
            // getText must not return null here, since isEmpty is called on it directly. An empty
            // string collapses the TextView with GONE.
            if(content.getText().isEmpty()) {
                myTextView.setVisibility(View.GONE);
            }
            else {
                // VISIBLE is set again because a recycled holder may have been hidden for an
                // earlier empty section.
                myTextView.setVisibility(View.VISIBLE);
                myTextView.setText(content.getText());
            }

            // An image reference of -1 marks a section without an image, and then the whole image
            // container is collapsed.
            if(content.getImgRef() == -1) {
                imgLayout.setVisibility(View.GONE);
            }
            else {
                imgLayout.setVisibility(View.VISIBLE);
                // fit() waits until the ImageView has been measured and resizes the loaded image
                // to its bounds.
                Picasso.get()
                        .load(content.getImgRef())
                        .fit()
                        .into(mImage);
            }
        }
    }

    private ItemClickListener mClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
