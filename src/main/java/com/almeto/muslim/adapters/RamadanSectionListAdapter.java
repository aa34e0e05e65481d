/*
 * Renders a list of RamadanModel entries, each row holding an optional text block and an optional
 * image loaded with Picasso. The list given to the constructor is indexed by adapter position. A
 * row hides its text when the text is empty and its image area when the image reference is -1.
 * Every row uses the same layout and holder type.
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
import com.almeto.muslim.models.RamadanModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RamadanSectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept as passed, not copied; getItemCount and binding read it directly, so
     * changes to it appear once the adapter is notified.
     */
    private List<RamadanModel> mData;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    int selected = 0;

    // data is passed into the constructor
    public RamadanSectionListAdapter(Context context, List<RamadanModel> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    public void selectedPosition(int postion) {
        selected = postion;
    }

    // inflates the row layout from xml when needed
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_txt_ramadan, parent, false);
        // The same holder type is returned whatever viewType is.
        return new EmptyViewHolder(view);
    }

    // binds the data to the text and image of each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EmptyViewHolder) holder).setDetails(mData.get(position));
    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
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

        void setDetails(RamadanModel ramadanModel) {

            // isEmpty is called on the text directly, so each model needs non-null text; an empty
            // string collapses the view with GONE.
            if (ramadanModel.getText().isEmpty()) {
                myTextView.setVisibility(View.GONE);
            } else {
                // Visibility is set both ways because holders are recycled; a view hidden for an
                // earlier row must be shown again.
                myTextView.setVisibility(View.VISIBLE);
                myTextView.setText(ramadanModel.getText());
            }

            // -1 means no image; any other value is passed to Picasso's load(int) as a resource
            // id.
            if (ramadanModel.getImgRef() == -1) {
                imgLayout.setVisibility(View.GONE);
            } else {
                imgLayout.setVisibility(View.VISIBLE);
                // fit() scales the image to mImage's measured size, so Picasso waits until the
                // view has been laid out before loading.
                Picasso.get().load(ramadanModel.getImgRef()).fit().into(mImage);

            }
        }

    }

    // allows clicks events to be caught
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id.
        return position;
    }
}
