/*
 * Shows a list of DhulHijjahModel entries as rows that each hold an optional paragraph and an
 * optional image, built from the row_txt_ramadan layout. The constructor keeps the given list and
 * a LayoutInflater made from the Context. onCreateViewHolder wraps each inflated row in an
 * EmptyViewHolder. onBindViewHolder then takes the model at the row's position and hands it to
 * setDetails, which decides for that model which parts of the row are shown.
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
import com.almeto.muslim.models.DhulHijjahModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DhulHijjahDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<DhulHijjahModel> mData;
    private LayoutInflater mInflater;
    int selected = 0;

    // data is passed into the constructor
    public DhulHijjahDetailsListAdapter(Context context, List<DhulHijjahModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    public void selectedPosition(int postion){
        this.selected = postion;
    }

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_txt_ramadan, parent, false);
        return new DhulHijjahDetailsListAdapter.EmptyViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DhulHijjahModel item = mData.get(position);
        ((EmptyViewHolder)holder).setDetails(item);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Returns the position itself as the id, so an id follows the slot in the list rather than the
     * model at it.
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

        void setDetails(DhulHijjahModel content) {
            // The text is turned into a String before the empty check. An empty value collapses
            // the TextView with GONE, so it takes no room in the row.
            if(content.getText().toString().isEmpty()) {
                myTextView.setVisibility(View.GONE);
            }
            else {
                // VISIBLE is set again here because holders are recycled: a row hidden for an
                // empty model may later be reused for a model that has text.
                myTextView.setVisibility(View.VISIBLE);
                myTextView.setText(content.getText());
            }

            // An image reference of -1 marks a model without an image, and then the whole image
            // container is collapsed, not just the ImageView.
            if(content.getImgRef() == -1) {
                imgLayout.setVisibility(View.GONE);
            }
            else {
                imgLayout.setVisibility(View.VISIBLE);
                // Picasso loads the image by its reference, and fit() waits until the ImageView
                // has been measured, then resizes the image to its bounds.
                Picasso.get()
                        .load(content.getImgRef())
                        .fit()
                        .into(mImage);
            }
        }
    }
}
