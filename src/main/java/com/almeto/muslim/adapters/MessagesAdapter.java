/*
 * Binds a list of message maps to rows showing title, a day-and-month label, description and an
 * image. The image is loaded with Picasso from each map's "imagePath". The list is held as given,
 * so changes to it show only once the RecyclerView is notified.
 */
package com.almeto.muslim.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageItemView> {
    Context context;

    List<Map<String, Object>> documents;

    public MessagesAdapter(Context context, List<Map<String, Object>> documents) {
        this.context = context;
        this.documents = documents;
    }

    @NonNull
    @Override
    public MessageItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_messageview, parent, false);
        return new MessageItemView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageItemView holder, int position) {
        Map<String, Object> map = documents.get(position);
        // The "id" text must be at least 10 characters long. Characters 5 to 6 give the month
        // number, which picks Constants.Months[month - 1], and characters 8 to 9 give the day.
        // Example: "07" and "15" produce "15 " followed by Months[6]. A missing key or a shorter
        // id throws.
        int month = Integer.parseInt(map.get("id").toString().substring(5, 7));
        String monthstring = Constants.Months[month - 1];
        String date = map.get("id").toString().substring(8, 10);


        holder.textView1.setText(map.get("title").toString());
        holder.textView2.setText((date + " " + monthstring));
        holder.textView3.setText(map.get("description").toString());
        Picasso.get().load(map.get("imagePath").toString()).into(holder.imageView1);
    }



    @Override
    public int getItemCount() {
        // A null document list counts as empty.
        if (documents == null) return 0;
        return documents.size();
    }

    class MessageItemView extends RecyclerView.ViewHolder {
        TextView textView1, textView2, textView3;
        ImageView imageView1;

        public MessageItemView(@NonNull View itemView) {
            super(itemView);
            textView1 = itemView.findViewById(R.id.text1);
            textView2 = itemView.findViewById(R.id.text2);
            textView3 = itemView.findViewById(R.id.text3);
            imageView1 = itemView.findViewById(R.id.image1);
        }
    }


}
