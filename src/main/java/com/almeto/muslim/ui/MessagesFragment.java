/*
 * Shows a list of messages in a RecyclerView through MessagesAdapter, with image1 acting as a back
 * button. The messages are held in a plain field set by setMessages, not in arguments. setMessages
 * must therefore run before the view is created, and a fragment the framework re-creates starts
 * with null messages.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.MessagesAdapter;

import java.util.List;
import java.util.Map;

public class MessagesFragment extends Fragment {

    /**
     * Each map is one message, read by MessagesAdapter; the field is null until setMessages is
     * called.
     */
    List<Map<String,Object>> messages;

    public static Fragment getInstance(){
        return  new MessagesFragment();
    }

    /**
     * Keeps the caller's list reference; nothing here copies it.
     */
    public void setMessages(List<Map<String,Object>> messages){
        this.messages=messages;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_generic,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.image1).setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(R.id.text1)).setText("Messages");
        RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
        // The adapter receives the list held at this moment, so a later setMessages call does not
        // reach this adapter.
        MessagesAdapter adapter=new MessagesAdapter(getActivity(),messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Back press is delegated to the host activity, which decides what screen comes next.
        view.findViewById(R.id.image1).setOnClickListener(v->{
            getActivity().onBackPressed();
        });

    }

}
